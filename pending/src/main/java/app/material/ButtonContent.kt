/*
 * Composable that draws a selectable, surface-styled container around the measurer content. The
 * modifier chain first enforces the minimum interactive size, then applies surface with the shape,
 * an elevation-adjusted container color, the BorderStroke held in interactionSource and
 * touchPadding converted to pixels. Last, it makes the area selectable with a ripple, no role and
 * onClick, using the MutableInteractionSource held in colors.
 */
package app.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

internal class ButtonContent(
    private val modifier: Modifier,
    private val shape: Shape,
    private val containerColor: Color,
    private val elevation: Dp,
    private val interactionSource: BorderStroke,
    private val enabled: Boolean,
    private val colors: MutableInteractionSource,
    private val checked: Boolean,
    private val onClick: () -> Unit,
    private val touchPadding: Dp,
    private val measurer: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier
                .minimumInteractiveComponentSize()
                .surface(
                    shape,
                    surfaceColorAtElevation(containerColor, elevation),
                    interactionSource,
                    with(LocalDensity.current) { touchPadding.toPx() }
                )
                .selectable(enabled, colors, rememberRipple(), checked, null, onClick),
            propagateMinConstraints = true
        ) {
            // The content is measured with the box's minimum constraints because
            // propagateMinConstraints is true.
            measurer.invoke()
        }
    }
}
