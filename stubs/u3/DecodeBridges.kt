// Bridges: R8 names of coil.decode (coil 2.7) as the decoding lambda of BitmapFactoryDecoder, which
// R8 merged into an app lambda group, uses them. The decoder's private fields are read by
// reflection; its two private helper classes (the exception-catching source and the EXIF input
// stream) have small working stand-ins here, doing what coil's own do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package u3

import android.graphics.Paint
import coil.decode.BitmapFactoryDecoder
import coil.decode.ExifData
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.decode.ResourceMetadata
import coil.request.Options
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import java.io.InputStream

private fun <T> BitmapFactoryDecoder.field(name: String): T =
    @Suppress("UNCHECKED_CAST")
    (BitmapFactoryDecoder::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T)

/** The decoder's image source. */
val BitmapFactoryDecoder.a: ImageSource get() = field("source")

/** The decoder's request options. */
val BitmapFactoryDecoder.b: Options get() = field("options")

/** The decoder's EXIF orientation policy. */
val BitmapFactoryDecoder.d: ExifOrientationPolicy get() = field("exifOrientationPolicy")

/** ImageSource.source(). */
fun ImageSource.c(): BufferedSource = source()

/** ImageSource.metadata. */
fun ImageSource.b(): ImageSource.Metadata? = metadata

/** A source that keeps the exception a read throws in [g] instead of passing it on. */
class c_2(delegate: Source) : ForwardingSource(delegate) {
    @JvmField
    var g: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long = try {
        super.read(sink, byteCount)
    } catch (e: Exception) {
        g = e
        throw e
    }
}

/** The MIME types whose EXIF data the RESPECT_PERFORMANCE policy reads. */
object n_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val a: Set<String> = Class.forName("coil.decode.ExifUtilsKt").getDeclaredField("RESPECT_PERFORMANCE_MIME_TYPES")
        .apply { isAccessible = true }.get(null) as Set<String>
}

/** ExifData as R8 builds it: rotation first. */
internal fun j_2(rotationDegrees: Int, isFlipped: Boolean): ExifData = ExifData(isFlipped, rotationDegrees)

internal val ExifData.a: Boolean get() = isFlipped

internal val ExifData.b: Int get() = rotationDegrees

internal val ExifData.Companion.c: ExifData get() = ExifData.NONE

/**
 * The stream ExifInterface reads: reports a large available() until the delegate is exhausted, as
 * ExifInterface sizes its reads by it.
 */
class k_2(private val delegate: InputStream) : InputStream() {
    private var availableBytes = 1 shl 30

    override fun read(): Int = counted(delegate.read())

    override fun read(b: ByteArray): Int = counted(delegate.read(b))

    override fun read(b: ByteArray, off: Int, len: Int): Int = counted(delegate.read(b, off, len))

    override fun skip(n: Long): Long = delegate.skip(n)

    override fun available(): Int = availableBytes

    override fun close() = delegate.close()

    private fun counted(result: Int): Int {
        if (result == -1) availableBytes = 0
        return result
    }
}

val ResourceMetadata.c: Int get() = density

/** The paint the EXIF transformations draw with. */
object m_2 {
    @JvmField
    val a = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
}
