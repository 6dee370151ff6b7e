package bluetooth

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer
import app.coroutines.intrinsics.UiHelpers

/** The scan grid's items: one DeviceCard per rope. */
class DeviceGridContent(private val devices: List<*>, @JvmField val kind: Int) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(devices.size) { index -> UiHelpers.DeviceCard(devices[index] as DeviceItem, currentComposer, 0) }
    }
}
