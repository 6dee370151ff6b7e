// Bridges: R8 names of androidx.compose.ui.graphics as the decompiled icon builders and composables
// use them, handing on to the real library. Colours cross as the packed long that Java code holds.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package a1

import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import bridge.colorOf

/** Color's companion: the black every icon path is filled with, and copy(alpha). */
class b0_2 private constructor() {
    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val c: Long = Color.White.value.toLong()

        /** color.copy(alpha = alpha). */
        @JvmStatic fun b(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

        @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** Color's toString of the packed colour. */
        @JvmStatic fun i(color: Long): String = Color(color.toULong()).toString()
    }
}

/** Color boxed from its packed value (or a Color itself). */
fun b0_2(color: Any): Color = colorOf(color)

/** SolidColor(color), the fill an icon path is added with. */
class p1_2(color: Long) {
    @JvmField val brush = SolidColor(Color(color.toULong()))
}

/** StrokeCap, whose companion the icon builders touch before adding a path. */
class r1 private constructor() {
    companion object
}

/** StrokeJoin, likewise. */
class t1_2 private constructor() {
    companion object
}

/** The graphics file classes: RectangleShape and Color(long). */
object g1_2 {
    @JvmField val a: Shape = RectangleShape

    @JvmStatic fun c(color: Long): Color = Color(color)

    /** Color(color) boxed, as a Java list of colours holds it. */
    @JvmStatic @JvmName("boxed") fun boxed(color: Long): Color? = Color(color)

    /** ImageBitmap(width, height, config). */
    @JvmStatic fun e(width: Int, height: Int, config: Int): ImageBitmap = ImageBitmap(width, height, ImageBitmapConfig(config))

    /** ImageBitmap.asAndroidBitmap(). */
    @JvmStatic fun i(image: ImageBitmap): android.graphics.Bitmap = image.asAndroidBitmap()
}

/** The packed value of a boxed Color (its R8 field a). */
val Color.a: Long get() = value.toLong()

/**
 * LinearGradient(colors, start, end), the shimmer's brush (app.ui3.SpinnerKt): the offsets come
 * packed as z7.c0.d packs two floats, x in the high half.
 */
class s0_2(colors: List<Color>, start: Long, end: Long) : androidx.compose.ui.graphics.ShaderBrush() {
    private val gradient = androidx.compose.ui.graphics.Brush.linearGradient(colors, offsetOf(start), offsetOf(end))
        as androidx.compose.ui.graphics.ShaderBrush

    override fun createShader(size: androidx.compose.ui.geometry.Size): androidx.compose.ui.graphics.Shader =
        gradient.createShader(size)

    private companion object {
        fun offsetOf(packed: Long) =
            androidx.compose.ui.geometry.Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
    }
}
