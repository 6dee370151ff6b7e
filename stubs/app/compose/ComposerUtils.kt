// Bridge: R8 outlines of the Compose runtime's inlined Layout (ReusableComposeNode) code, as the
// decompiled composables call them with the Composer; each does what the inlined code did.
@file:Suppress("UNCHECKED_CAST")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import bridge.Lambdas

object ComposerUtils {
    /** Sets the node's composite key hash through [setHash] (Updater.set). */
    @JvmStatic
    fun <T> updateKeyed(hash: Int, composer: Composer, value: Int, setHash: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setHash)
    }

    /** Runs the node's modifier materializer, then opens the group of the node's content. */
    @JvmStatic
    fun invokeAndRestart(changed: Int, materializer: Any, updater: SkippableUpdater<Any?>, composer: Composer, key: Int) {
        Lambdas.`as`<Function3<Any?, Any?, Any?, Any?>>(materializer).invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** Four ComposerImpl.end(isNode) calls in a row: a node when the flag is set, else a group. */
    @JvmStatic
    fun endRestartGroup(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        for (isNode in booleanArrayOf(first, second, third, fourth)) {
            if (isNode) composer.endNode() else composer.endReplaceableGroup()
        }
    }
}
