/*
 * Flow collector that pops the given controller's back stack when the expected value arrives.
 * Index 0 expects an UpgradeStatus, and any other index expects DismissRequest. Any other value
 * throws NoWhenBranchMatchedException out of emit, and with a null controller a match does
 * nothing.
 */
package app.competition2

import app.renleria.DismissRequest
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

class DismissCollector(
    private val dialog: NavHostController?,
    private val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                if (value !is UpgradeStatus) throw NoWhenBranchMatchedException()
                dialog?.popBackStack()
            }
            else -> {
                if (value != DismissRequest) throw NoWhenBranchMatchedException()
                dialog?.popBackStack()
            }
        }
    }
}
