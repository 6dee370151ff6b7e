package freemode

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.theme.AppColors

/**
 * Draws the speed curve: the samples spread evenly across the width, 60 per minute at the bottom
 * edge and [bpm] at the top (the labels beside the chart).
 */
class ChartDrawer(private val samples: List<*>, private val bpm: Int, @JvmField val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val values = samples.map { (it as Number).toFloat() }
        if (values.isEmpty()) return
        val low = 60f
        val span = (bpm - low).coerceAtLeast(1f)
        val width = scope.size.width
        val height = scope.size.height
        val step = if (values.size > 1) width / (values.size - 1) else 0f
        val path = Path()
        values.forEachIndexed { index, value ->
            val point = Offset(index * step, height - ((value - low) / span).coerceIn(0f, 1f) * height)
            if (index == 0) path.moveTo(point.x, point.y) else path.lineTo(point.x, point.y)
        }
        scope.drawPath(path, AppColors.primary, style = Stroke(width = 2f * scope.density))
    }
}
