// Split from RopeConnectCoroutine.kt: the drag helper is compose-foundation internals
// (AnchoredDraggableState), which the real library builds.
package app.galdelin

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import app.device.RopeDevice
import app.prefs.SavedDeviceInfo
import app.swipe.SwipeState
import app.swipe.restartOnChange
import com.obbedex.jump.data.bluetooth.brand.RopeBrand
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import android.util.Log

/** 设置拖动目标，并在输入变化时重新执行 block */
internal suspend fun SwipeState.dragTowards(target: Any?, block: suspend SwipeState.(Any?) -> Unit) {
    dragTarget = target
    restartOnChange({ dragTarget }) { input -> block(input) }
}
