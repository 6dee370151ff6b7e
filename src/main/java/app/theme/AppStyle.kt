/*
 * Gathers the form styling in one place: a shared field shape, the outlined-field colours built
 * from AppPalette, and a centred column for stacking fields. QuietForm and the form fields read
 * these, so changing them restyles every form.
 */
package app.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * 表单样式：输入框外形、颜色与表单列
 */
object AppStyle {
    /**
     * Every outlined form field uses these 8dp corners.
     */
    val FieldShape: Shape = RoundedCornerShape(8.dp)

    /**
     * This must be composable because OutlinedTextFieldDefaults.colors is. Colours not named here
     * keep the Material defaults. The container is white both focused and unfocused, so the
     * background does not change on focus; only the border and cursor turn primary.
     */
    @Composable
    fun textFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = AppPalette.primary,
        unfocusedBorderColor = AppPalette.border,
        cursorColor = AppPalette.primary,
        focusedContainerColor = AppPalette.cardBackground,
        unfocusedContainerColor = AppPalette.cardBackground,
        focusedPlaceholderColor = AppPalette.textHint,
        unfocusedPlaceholderColor = AppPalette.textHint,
    )

    /** A form's fields, one under the other, centred. */
    @Composable
    fun FormColumn(
        modifier: Modifier = Modifier,
        verticalArrangement: Arrangement.Vertical = Arrangement.Top,
        content: @Composable ColumnScope.() -> Unit,
    ) = Column(modifier, verticalArrangement, Alignment.CenterHorizontally, content)
}
