// Bridge: the name some decompiled Java gives androidx.compose.runtime.internal.ComposableLambdaImpl
// (constructor order key, block, tracked), handing on to the real runtime's composable lambda.
package compose.lambda

import androidx.compose.runtime.internal.composableLambdaInstance

class ComposableLambda(key: Int, block: Any, tracked: Boolean) :
    androidx.compose.runtime.internal.ComposableLambda by composableLambdaInstance(key, tracked, block)
