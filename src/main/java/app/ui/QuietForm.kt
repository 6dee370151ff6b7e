package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.theme.AppStyle

/** A form's fields, one under the other ([AppStyle.FormColumn]). */
@Composable
fun QuietFormColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable ColumnScope.() -> Unit,
) = AppStyle.FormColumn(modifier, verticalArrangement, content)

/** The form fields' shape. */
val quietFieldShape: Shape get() = AppStyle.FieldShape

/** The form fields' colours. */
@Composable
fun quietTextFieldColors(): TextFieldColors = AppStyle.textFieldColors()
