// Bridge: R8 name of kotlinx.coroutines.Dispatchers, handing on to the real library.
package app.scheduler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object e_2 {
    @JvmField val g: CoroutineDispatcher = Dispatchers.IO
}
