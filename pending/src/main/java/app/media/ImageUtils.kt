/*
 * Gathers stateless image helpers that work only from their arguments. They choose bitmap configs,
 * resolve a maximum size from an entry or a priority, detect asset file URIs, look up a MIME type
 * from a URL's extension, and close resources without surfacing checked exceptions.
 */
package app.media

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import app.bitmap.BitmapUtils
import app.cache.CachePriority
import app.cache.PriorityEntry
import app.text.StringList
import java.io.Closeable

internal object ImageUtils {
    val preferredConfigs: Array<Bitmap.Config>
    val hardwareConfig: Bitmap.Config

    init {
        preferredConfigs = arrayOf(
            Bitmap.Config.ARGB_8888,
            Bitmap.Config.RGBA_F16
        )
        hardwareConfig = Bitmap.Config.HARDWARE
    }

    val knownTypes: StringList
    init {
        knownTypes = StringList(ArrayList<String>(20).toTypedArray())
    }

    fun resolveMaxSize(size: BitmapUtils, scale: CachePriority): Int {
        return when (size) {
            is PriorityEntry -> size.value
            else -> when (scale) {
                // Only reached when size is not a PriorityEntry: LOW gives Int.MIN_VALUE and HIGH
                // gives Int.MAX_VALUE.
                CachePriority.LOW -> Int.MIN_VALUE
                CachePriority.HIGH -> Int.MAX_VALUE
            }
        }
    }

    fun isAssetUri(uri: Uri): Boolean {
        return uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
    }

    fun getMimeType(urlContents: MimeTypeMap, url: String?): String? {
        return when {
            url == null || url.isBlank() -> null
            else -> {
                val path = url.substringBeforeLast('#').substringBeforeLast('?')
                // The last segment "a.PNG" yields the extension "PNG". A name without a dot yields
                // "" as the extension.
                urlContents.getMimeTypeFromExtension(path.substringAfterLast('/', path).substringAfterLast('.', ""))
            }
        }
    }

    fun Closeable.closeQuietly() {
        try {
            close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (ignored: Exception) {}
    }
}
