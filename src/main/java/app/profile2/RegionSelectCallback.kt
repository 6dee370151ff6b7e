/*
 * Handles a region tap in the picker. Both branches store the region in provinceState, advance
 * stepState and ask the view model for that region's children: cities with step 2 when caseId is
 * 0, and districts with step 3 otherwise.
 */
package app.profile2

import androidx.compose.runtime.MutableState
import data.remote.dto.Region

internal class RegionSelectCallback(
    private val caseId: Int,
    private val viewModel: ProfileViewModel,
    private val provinceState: MutableState<Region?>,
    private val stepState: MutableState<Int>,
) : Function1<Region, Unit> {
    override fun invoke(region: Region) {
        if (caseId == 0) {
            provinceState.value = region
            stepState.value = 2
            viewModel.dispatch(
                LoadCities(
                    region.id,
                ),
            )
        } else {
            provinceState.value = region
            stepState.value = 3
            viewModel.dispatch(
                LoadDistricts(
                    region.id,
                ),
            )
        }
    }
}
