package app.galdelin

import app.profile.ui.ShareViewModel
import app.profile.ui.TrainingStatisticsUiState
import io.ktor.util.t_2

/**
 * Takes what a statistics load threw: unless a newer load ([version] is no longer the view
 * model's) has started, loading ends and the error's text is shown.
 */
class ChartCanvasLambda(
    private val viewModel: ShareViewModel,
    private val version: Int,
    private val kind: Int,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (version != viewModel.version) return
        viewModel.updateState { state -> (state as TrainingStatisticsUiState).copy(isLoading = false, error = t_2.V(error)) }
    }
}
