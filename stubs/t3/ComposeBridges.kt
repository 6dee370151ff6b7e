// Bridges: R8 name of coil-compose's AsyncImagePainter's request state (read by reflection), as
// the painter's request-snapshot lambda, which R8 merged into an app lambda group, reads it.
package t3

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter
import bridge.call

/** The painter's request state. */
val AsyncImagePainter.v: MutableState<*>
    get() = AsyncImagePainter::class.java.getDeclaredField("request\$delegate").apply { isAccessible = true }.get(this) as MutableState<*>

/** coil.compose's AsyncImageKt, called with the Composer. */
object p_2 {
    /** AsyncImage(model, contentDescription, modifier, contentScale). */
    @JvmStatic
    fun b(model: Any?, contentDescription: String?, modifier: androidx.compose.ui.Modifier,
          contentScale: androidx.compose.ui.layout.ContentScale, composer: androidx.compose.runtime.Composer, changed: Int) =
        composer.call { coil.compose.AsyncImage(model, contentDescription, modifier, contentScale = contentScale) }

    /**
     * AsyncImage's painter content (coil's private AsyncImageKt.Content), with the defaults
     * AsyncImage hands it: alpha 1, no colour filter, clipped to bounds.
     */
    @JvmStatic
    fun c(modifier: androidx.compose.ui.Modifier, painter: AsyncImagePainter, contentDescription: String?,
          alignment: androidx.compose.ui.Alignment, contentScale: androidx.compose.ui.layout.ContentScale,
          composer: androidx.compose.runtime.Composer, changed: Int) {
        Class.forName("coil.compose.AsyncImageKt").declaredMethods.single { it.name == "Content" }
            .apply { isAccessible = true }
            .invoke(null, modifier, painter, contentDescription, alignment, contentScale, 1f, null, true, composer, changed)
    }
}
