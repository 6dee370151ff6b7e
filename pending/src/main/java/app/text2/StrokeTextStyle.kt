/*
 * Applies a DrawStyle to a text paint, switching it between fill and stroke drawing. As an
 * UpdateAppearance span it changes how the text draws, not its layout.
 */
package app.text2

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.draw.DrawStyle
import app.draw.FillStyle
import app.draw.StrokeStyle

class StrokeTextStyle(
    val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint leaves nothing changed.
        if (paint != null) {
            when (val style = style) {
                // The fill case only sets the style. Any stroke width or join already on the paint
                // stays as it is.
                FillStyle -> {
                    paint.style = Paint.Style.FILL
                }
                is StrokeStyle -> {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = style.width
                    paint.strokeMiter = style.strokeMiter
                    // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL. Any other value falls
                    // back to MITER.
                    paint.strokeJoin = when (style.strokeJoin) {
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    // Cap codes 0, 1 and 2 map to BUTT, ROUND and SQUARE. Any other value falls
                    // back to BUTT.
                    paint.strokeCap = when (style.strokeCap) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // Clears any path effect already on the paint, so the stroke is drawn without
                    // it.
                    paint.pathEffect = null
                }
            }
        }
    }
}
