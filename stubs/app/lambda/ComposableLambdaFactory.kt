// Bridge: R8 name of androidx.compose.runtime.internal.ComposableLambdaKt, handing on to the runtime.
package app.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object ComposableLambdaFactory {
    /** The remembered, tracked composable lambda of [key], updated to [block]. */
    @JvmStatic
    fun rememberComposableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        composableLambda(composer, key, true, block)
}
