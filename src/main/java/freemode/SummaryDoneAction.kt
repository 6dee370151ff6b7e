package freemode

import androidx.compose.runtime.MutableState

/** Closes the summary and leaves the screen. */
class SummaryDoneAction(private val onBack: () -> Unit, private val showSummary: MutableState<Any?>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        showSummary.value = false
        onBack()
    }
}
