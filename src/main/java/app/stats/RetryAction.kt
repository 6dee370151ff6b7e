package app.stats

import androidx.compose.runtime.MutableIntState

/** Asks for the statistics again: each click raises [trigger], which the loader watches. */
class RetryAction(private val trigger: MutableIntState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        trigger.intValue += 1
    }
}
