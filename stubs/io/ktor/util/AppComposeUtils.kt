// Bridge: an R8-merged holder of app composables (despite its package name) that decompiled Java
// calls with an explicit Composer; each member runs the app's composable.
package io.ktor.util

import androidx.compose.runtime.Composer
import bridge.call
import data.remote.dto.Region

object AppComposeUtils {
    /**
     * The region picker (app.profile2.RegionPickerDialog), from its restart lambda
     * (app.profile2.ProfileSettingsContent). The selected province and city stay with the
     * callbacks that set them; the dialog shows the list of [step].
     */
    @JvmStatic
    fun RegionPickerDialog(
        provinces: List<Region>,
        cities: List<Region>,
        districts: List<Region>,
        isLoading: Boolean,
        step: Int,
        selectedProvince: Region?,
        selectedCity: Region?,
        onDismiss: () -> Unit,
        onProvinceSelected: (Region) -> Unit,
        onCitySelected: (Region) -> Unit,
        onDistrictSelected: (Region) -> Unit,
        onBack: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.call {
        app.profile2.RegionPickerDialog(
            provinces, cities, districts, isLoading, step, onDismiss, onProvinceSelected, onCitySelected, onDistrictSelected, onBack,
        )
    }
}
