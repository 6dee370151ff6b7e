/*
 * Adapts a ShaderBrush plus alpha to BrushSpec; brush returns that same shader, and
 * defaultDuration is always Color.Unspecified.
 */
package app.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

/**
 * 由着色器笔刷和透明度决定的样式,颜色未指定
 */
data class BrushStyle(
    val value: ShaderBrush,
    override val alpha: Float
) : BrushSpec {
    override val brush: Brush
        get() = value

    override val defaultDuration: Color
        get() = Color.Unspecified
}
