package app.text

import android.graphics.Paint
import android.text.TextPaint
import app.decoration.TextDecoration
import app.drawstyle.DrawStyle
import app.drawstyle.FillStyle
import app.drawstyle.StrokeStyle
import app.geometry.OffsetUtils
import app.geometry.Size
import app.graphics.Brush
import app.graphics.BrushDefaults
import app.graphics.ColorValue
import app.graphics.PaintHelper
import app.graphics.ShaderBrush
import app.graphics.Shadow
import app.graphics.SolidBrush
import io.ktor.util.t_2

/**
 * A [TextPaint] that keeps the last applied draw style, shadow and text decoration so that
 * each is only applied again when it changes.
 *
 * @param density The density of the text part being drawn
 */
internal class StyledTextPaint(
    density: Float
) : TextPaint(Paint.ANTI_ALIAS_FLAG) {

    /**
     * Sets the inherited TextPaint density field instead of keeping a separate copy.
     */
    init {
        this.density = density
    }

    // Keeping a reference to be able to compare with previous style
    internal var drawStyle: DrawStyle? = null

    /**
     * Helper that applies brushes and styles to this paint.
     */
    internal val paintHelper = PaintHelper(this)

    // Keeping a reference to be able to compare with previous style
    internal var decoration: TextDecoration? = TextDecoration.None

    // Keeping a reference to be able to compare with previous style
    internal var shadow: Shadow? = Shadow.None

    /**
     * Applies the [Brush] with the given alpha on this paint, or clears the shader when
     * [brush] is null.
     */
    internal fun applyBrush(
        brush: Brush?,
        size: Long,
        alpha: Float
    ) {
        when (brush) {
            is SolidBrush -> {
                // An unspecified color applies nothing, leaving the paint's previous color in
                // place.
                if (brush.value != ColorValue.Unspecified) {
                    // A NaN alpha keeps the paint's current alpha scaled from 0..255 to 0..1, so
                    // 255 gives 1.0.
                    val targetAlpha = if (alpha.isNaN()){
                        ((paintHelper.paint as Paint).alpha / 255f)
                    } else {
                        t_2.J(alpha, 0f, 1f)
                    }
                    brush.applyTo(targetAlpha, size, paintHelper)
                }
            }
            is ShaderBrush -> {
                // A shader brush is applied only with a specified size; otherwise the paint keeps
                // its previous shader.
                if (size != Size.Unspecified) {
                    val targetAlpha = if (alpha.isNaN()){
                        ((paintHelper.paint as Paint).alpha / 255f)
                    } else {
                        t_2.J(alpha, 0f, 1f)
                    }
                    brush.applyTo(targetAlpha, size, paintHelper)
                }
            }
            // Only null clears the shader; brush types not matched here change nothing.
            null -> paintHelper.setShader(null)
        }
    }

    /**
     * Applies the [DrawStyle] on a [android.text.TextPaint] instance if the values change.
     */
    internal fun setDrawStyle(newDrawStyle: DrawStyle?) {
        // Null is ignored and keeps the last style rather than resetting it.
        if (newDrawStyle == null || drawStyle == newDrawStyle) return
        drawStyle = newDrawStyle

        if (newDrawStyle == FillStyle) {
            // 0 = fill
            paintHelper.setStyle(0)
        } else if (newDrawStyle is StrokeStyle) {
            // 1 = stroke
            paintHelper.setStyle(1)
            val paintInstance = paintHelper.paint as Paint
            paintHelper.setStrokeWidth(newDrawStyle.width)
            paintInstance.strokeMiter = newDrawStyle.miter
            paintHelper.setStrokeJoin(newDrawStyle.join)
            paintHelper.setStrokeCap(newDrawStyle.cap)
            // Strokes are drawn without any path effect left from earlier use.
            paintInstance.pathEffect = null
        }
    }

    /**
     * Applies the [Shadow] on a [android.text.TextPaint] instance if the values change.
     */
    internal fun setShadow(newShadow: Shadow?) {
        if (newShadow == null || shadow == newShadow) return
        shadow = newShadow
        if (newShadow == Shadow.None) {
            clearShadowLayer()
        } else {
            // Paint.setShadowLayer removes the shadow when the radius is 0, so a sharp shadow
            // still needs a positive radius.
            val shadowRadius = newShadow.blurRadius
            // A zero radius is replaced by the smallest positive value
            setShadowLayer(
                if (shadowRadius == 0f) Float.MIN_VALUE else shadowRadius,
                OffsetUtils.getX(newShadow.offset),
                OffsetUtils.getY(newShadow.offset),
                BrushDefaults.toArgb(newShadow.color)
            )
        }
    }

    /**
     * Applies the [TextDecoration] on a [android.text.TextPaint] instance if the values change.
     */
    internal fun setTextDecoration(newTextDecoration: TextDecoration?) {
        if (newTextDecoration == null || decoration == newTextDecoration) return
        decoration = newTextDecoration

        // Bit 1 marks underline, bit 2 marks line-through
        with(newTextDecoration.mask) {
            // True only when bit value 1 is already set; mask 3 sets both flags, mask 2 only
            // strike-through.
            isUnderlineText = this or 1 == this
        }
        with(newTextDecoration.mask) {
            isStrikeThruText = this or 2 == this
        }
    }
}
