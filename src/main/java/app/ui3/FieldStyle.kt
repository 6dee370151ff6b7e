package app.ui3

import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import app.theme.AppStyle

/** The form fields' shape and colours, [AppStyle]'s. */
object FieldStyle {
    val shape: Shape get() = AppStyle.FieldShape

    @Composable
    fun colors(): TextFieldColors = AppStyle.textFieldColors()
}
