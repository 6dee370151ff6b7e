package app.fields

import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import app.theme.AppStyle

/** The form fields' shape, [AppStyle.FieldShape]. */
val FieldShape: Shape get() = AppStyle.FieldShape

/** The form fields' colours, [AppStyle.textFieldColors]. */
@Composable
fun fieldColors(): TextFieldColors = AppStyle.textFieldColors()
