// Bridge: R8 name of androidx.compose.runtime.internal.ComposableLambdaImpl (constructor order key,
// block, tracked), handing on to the real runtime's composable lambda.
package q0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class a_2(key: Int, block: Any, tracked: Boolean) :
    ComposableLambda by composableLambdaInstance(key, tracked, block)

/** ComposableLambdaKt. */
object g_2 {
    /** The remembered, tracked composable lambda of [key], updated to [block]. */
    @JvmStatic
    fun b(composer: androidx.compose.runtime.Composer, key: Int, block: Any): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
}

/** LazyListScope.item(content) given a composable lambda, with no key or content type. */
fun androidx.compose.foundation.lazy.LazyListScope.item(content: a_2) =
    item(content = bridge.Lambdas.`as`<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit>(content))
