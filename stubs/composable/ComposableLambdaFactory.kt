// Bridge: the name ButtonContentLambda gives the runtime's ComposableLambdaKt, handing on to it.
package composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdaFactory {
    /** composableLambda(composer, key, tracked = true, block): the remembered composable lambda of [key]. */
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
}
