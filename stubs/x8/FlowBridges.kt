// Bridges: R8 names of kotlinx.coroutines.flow, handing on to the real library.
package x8

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** FlowKt. */
object l_2 {
    /** MutableStateFlow.asStateFlow(). */
    @JvmStatic fun <T> c(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
}
