// Bridge: an R8-merged static holder of outlined code from the Compose runtime's inlined Layout
// (ReusableComposeNode) and of small Kotlin helpers, each member doing what the outlined code did.
@file:Suppress("UNCHECKED_CAST")

package k5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.unit.dp
import bridge.Lambdas

object e_2 {
    /** Sets the new node's composite key hash: Updater.set(hash, SetCompositeKeyHash). */
    @JvmStatic
    fun <T> t(hash: Int, composer: Composer, value: Int, setHash: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setHash)
    }

    /** Runs the node's modifier materializer, then opens the group of the node's content. */
    @JvmStatic
    fun x(composer: Composer, materializer: Any, updaterComposer: Composer, changed: Int, key: Int) {
        Lambdas.`as`<Function3<Any?, Any?, Any?, Any?>>(materializer).invoke(SkippableUpdater<Any?>(updaterComposer), composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** The same with the updater given. */
    @JvmStatic
    fun v(changed: Int, materializer: Any, updater: SkippableUpdater<Any?>, composer: Composer, key: Int) {
        Lambdas.`as`<Function3<Any?, Any?, Any?, Any?>>(materializer).invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** Four ComposerImpl.end(isNode) calls in a row: a node when the flag is set, else a group. */
    @JvmStatic
    fun y(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        for (isNode in booleanArrayOf(first, second, third, fourth)) {
            if (isNode) composer.endNode() else composer.endReplaceableGroup()
        }
    }

    /** Arrangement.spacedBy(space.dp), then the group of the Row or Column that uses it. */
    @JvmStatic
    fun r(space: Float, composer: Composer, key: Int): Arrangement.HorizontalOrVertical {
        val arrangement = Arrangement.spacedBy(space.dp)
        composer.startReplaceableGroup(key)
        return arrangement
    }

    /** String concatenation of [prefix] and [value]. */
    @JvmStatic
    fun l(prefix: String, value: Any?): String = prefix + value
}
