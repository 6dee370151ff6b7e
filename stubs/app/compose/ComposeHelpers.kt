// Bridge: the same R8 outlines of the inlined Layout code as ComposerUtils, under the name other
// decompiled files use.
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

object ComposeHelpers {
    @JvmStatic
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setHash: T.(Int) -> Unit) =
        ComposerUtils.updateKeyed(hash, composer, value, setHash)

    @JvmStatic
    fun startSkippableContent(changed: Int, materializer: Any, updater: SkippableUpdater<Any?>, composer: Composer, key: Int) =
        ComposerUtils.invokeAndRestart(changed, materializer, updater, composer, key)

    @JvmStatic
    fun endNodeGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        ComposerUtils.endRestartGroup(composer, first, second, third, fourth)
}

/** The same outlines under the name the top bar and card contents use. */
object ComposeGroups {
    @JvmStatic
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setHash: T.(Int) -> Unit) =
        ComposerUtils.updateKeyed(hash, composer, value, setHash)

    /** Runs the node's modifier materializer on [updaterComposer], then opens the content's group. */
    @JvmStatic
    fun startLayoutContent(composer: Composer, materializer: Any, updaterComposer: Composer, changed: Int, key: Int) =
        ComposerUtils.invokeAndRestart(changed, materializer, SkippableUpdater<Any?>(updaterComposer), composer, key)

    @JvmStatic
    fun endLayoutGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        ComposerUtils.endRestartGroup(composer, first, second, third, fourth)
}
