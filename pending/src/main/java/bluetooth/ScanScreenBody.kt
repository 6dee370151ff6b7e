package bluetooth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coroutines.intrinsics.UiHelpers
import app.theme.AppColors
import bridge.call

/** The scan screen's body: the search status over the grid of ropes found. */
class ScanScreenBody(@JvmField val kind: Int, private val scanState: State<Any?>) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val state = scanState.value as ScanUiState
        composer.call {
            Column(Modifier.fillMaxSize().padding(padding), horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top) {
                val status = when {
                    state.scanning -> "正在搜索跳绳…"
                    state.devices.isEmpty() -> "未发现跳绳，请确认跳绳已开机"
                    else -> "发现 ${state.devices.size} 个跳绳"
                }
                Text(status, Modifier.padding(top = 16.dp), color = AppColors.textSecondary, fontSize = 14.sp)
                UiHelpers.DeviceGrid(state.devices, Modifier.fillMaxSize(), currentComposer, 0)
            }
        }
    }
}
