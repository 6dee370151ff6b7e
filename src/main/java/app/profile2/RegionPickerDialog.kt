/*
 * A three-level region picker drawn as one AlertDialog. The caller supplies all three lists,
 * isLoading and step, and this function only chooses which list, title and selection callback to
 * show. So moving between provinces, cities and districts happens outside it, through
 * onProvinceSelected, onCitySelected, onDistrictSelected and onBack.
 */
package app.profile2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bridge.Lambdas
import data.remote.dto.Region

/**
 * The region picker: provinces at [step] 1, the chosen province's cities at 2, the chosen city's
 * districts at 3, each a list to tap; a spinner while the level loads.
 */
@Composable
fun RegionPickerDialog(
    provinces: List<Region>,
    cities: List<Region>,
    districts: List<Region>,
    isLoading: Boolean,
    step: Int,
    onDismiss: () -> Unit,
    onProvinceSelected: (Region) -> Unit,
    onCitySelected: (Region) -> Unit,
    onDistrictSelected: (Region) -> Unit,
    onBack: () -> Unit,
) {
    // Any step other than 1 or 2 falls to the district level. For example, step 3, 0 or 7 each
    // shows districts with onDistrictSelected.
    val (regions, onSelected, title) = when (step) {
        1 -> Triple(provinces, onProvinceSelected, "选择省份")
        2 -> Triple(cities, onCitySelected, "选择城市")
        else -> Triple(districts, onDistrictSelected, "选择区县")
    }
    // The confirm slot is empty, so the dismiss button and a tap outside both end in onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss, content = Lambdas.`as`(ProfileDestinations.SaveKey)) },
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The back button appears only from step 2 up, because step 1 has no earlier
                // level.
                if (step > 1) IconButton(onClick = onBack, content = Lambdas.`as`(ProfileDestinations.CancelKey))
                Text(title)
            }
        },
        text = {
            if (isLoading) {
                // While loading, the list is not composed at all, so no row of the previous level
                // can be tapped.
                Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            } else {
                // The 400 dp cap makes long lists scroll inside the dialog. An empty list shows
                // nothing, with no placeholder.
                LazyColumn(Modifier.heightIn(max = 400.dp)) {
                    // A tap only calls onSelected with that Region and does not close the dialog.
                    // Closing or moving on is left to the callback.
                    items(regions) { region ->
                        Text(
                            region.name,
                            Modifier.fillMaxWidth().clickable { onSelected(region) }.padding(vertical = 12.dp),
                        )
                    }
                }
            }
        },
    )
}
