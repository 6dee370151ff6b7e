// Bridge: the name the session screen's composable singletons (app.profile.TrainingComposables) give
// androidx.compose.runtime.internal.ComposableLambdaImpl (constructor order key, block, tracked),
// handing on to the real runtime's composable lambda. A block that already is one (a Kotlin
// composable lambda, which the compiler makes a ComposableLambdaImpl) is used as it is: the runtime
// would cast it by its arity, which a ComposableLambdaImpl always reports as 2.
package lambdas

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class ComposableBlock(key: Int, block: Any, tracked: Boolean) :
    ComposableLambda by (block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block))
