/*
 * Finishes the region picker once a district is chosen: it sends the province, city and district
 * names as one UpdateUserProfile event, then resets the picker state and dismisses.
 */
package app.profile2

import androidx.compose.runtime.MutableState
import data.remote.dto.Region

internal class RegionPickerContent(
    private val provinceState: MutableState<Region?>,
    private val viewModel: ProfileViewModel,
    private val cityState: MutableState<Region?>,
    private val loadingState: MutableState<Boolean>,
    private val stepState: MutableState<Int>,
) : Function1<Region, Unit> {
    override fun invoke(district: Region) {
        viewModel.dispatch(
            UpdateUserProfile(
                province = provinceState.value?.name,
                city = cityState.value?.name,
                district = district.name,
            ),
        )
        // The reset has to come after the dispatch, which reads both stored names; if it ran
        // first, both would be sent as null.
        loadingState.value = false
        stepState.value = 1
        provinceState.value = null
        cityState.value = null
        viewModel.dispatch(ProfileEvent.Dismiss)
    }
}
