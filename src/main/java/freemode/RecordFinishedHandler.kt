package freemode

import androidx.compose.runtime.MutableState

/** Keeps the finished record and shows the summary. */
class RecordFinishedHandler(
    private val finishedRecord: MutableState<Any?>,
    private val showSummary: MutableState<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(record: Any?) {
        finishedRecord.value = record
        showSummary.value = true
    }
}
