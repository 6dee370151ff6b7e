// Bridges: androidx.compose.ui.graphics names as TrainingContent's icon builder uses them, handing
// on to the real library. Colours cross as the packed long that Java code holds.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Color: the black an icon path is filled with. */
class PackedColor private constructor() {
    companion object {
        @JvmField val DEFAULT_COLOR: Long = Color.Black.value.toLong()
    }
}

/** SolidColor(color), the fill an icon path is added with. */
class SolidFill(color: Long) {
    @JvmField val brush = SolidColor(Color(color.toULong()))
}

/** StrokeCap, whose companion the icon builder touches before adding a path. */
class StrokeCapMapper private constructor() {
    companion object
}

/** StrokeJoin, likewise. */
class StrokeJoinMapper private constructor() {
    companion object
}
