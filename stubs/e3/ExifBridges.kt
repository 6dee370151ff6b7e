// Bridges: R8 names of androidx.exifinterface's ExifInterface as the inlined getAttributeInt of
// coil's decoder uses them: the private attribute lookup, the file's byte order and an attribute's
// int value, reached by reflection.
package e3

import androidx.exifinterface.media.ExifInterface

/** The EXIF attribute of [tag], or null. */
fun ExifInterface.c(tag: String): Any? =
    ExifInterface::class.java.getDeclaredMethod("getExifAttribute", String::class.java)
        .apply { isAccessible = true }.invoke(this, tag)

/** The byte order of the file's EXIF data. */
val ExifInterface.e: Any
    get() = ExifInterface::class.java.getDeclaredField("mExifByteOrder").apply { isAccessible = true }.get(this)

/** An EXIF attribute's value as an int (NumberFormatException when it is not one). */
fun Any.e(byteOrder: Any): Int = try {
    javaClass.getDeclaredMethod("getIntValue", java.nio.ByteOrder::class.java)
        .apply { isAccessible = true }.invoke(this, byteOrder) as Int
} catch (e: java.lang.reflect.InvocationTargetException) {
    throw e.targetException
}
