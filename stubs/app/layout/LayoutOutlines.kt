// Bridge: the same R8 outlines of the inlined Layout code as app.compose.ComposerUtils, under the
// name other decompiled files use.
package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import app.compose.ComposerUtils

object LayoutOutlines {
    @JvmStatic
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setHash: T.(Int) -> Unit) =
        ComposerUtils.updateKeyed(hash, composer, value, setHash)

    @JvmStatic
    fun applyMaterializer(changed: Int, materializer: Any, updater: SkippableUpdater<Any?>, composer: Composer, key: Int) =
        ComposerUtils.invokeAndRestart(changed, materializer, updater, composer, key)

    /** The materializer run on a SkippableUpdater of [updaterComposer], then the content group opened. */
    @JvmStatic
    fun invokeMaterializer(composer: Composer, materializer: Any, updaterComposer: Composer, changed: Int, key: Int) =
        ComposerUtils.invokeAndRestart(changed, materializer, SkippableUpdater(updaterComposer), composer, key)

    @JvmStatic
    fun endLayout(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        ComposerUtils.endRestartGroup(composer, first, second, third, fourth)
}
