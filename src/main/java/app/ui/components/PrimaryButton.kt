/*
 * Draws the app's main action button, a Material 3 Button with 8 dp corners and a fixed height
 * appended to the caller's modifier. It uses brand colours unless the caller passes its own set,
 * and it is disabled while loading as well as when not enabled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppPalette
import app.ui3.IconButtonContent
import bridge.Lambdas

/**
 * 主按钮：品牌色，加载中显示进度圈并不可点击
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    height: Dp = 48.dp,
    fontSize: TextUnit = 16.sp,
    icon: ImageVector? = null,
    colors: ButtonColors? = null,
) {
    // Loading forces enabled to false, so taps during loading do nothing and the disabled colours
    // apply: a 40% alpha brand container with 80% white content. A non-null colors replaces this
    // whole default set, disabled colours included.
    Button(
        onClick = onClick,
        modifier = modifier.height(height),
        enabled = enabled && !loading,
        shape = RoundedCornerShape(8.dp),
        colors = colors ?: ButtonDefaults.buttonColors(
            containerColor = AppPalette.primary,
            contentColor = AppPalette.buttonText,
            disabledContainerColor = AppPalette.primary.copy(alpha = 0.4f),
            disabledContentColor = Color.White.copy(alpha = 0.8f),
        ),
        // The progress circle while loading, else the icon and the label (the first commit's IconButtonContent).
        content = Lambdas.`as`(IconButtonContent(loading, icon, text, fontSize.packedValue)),
    )
}
