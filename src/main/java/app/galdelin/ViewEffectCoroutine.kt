/*
 * Helpers for the device scan, the selection screen, workout saving and the WeChat authorization
 * UI. reportIdentifiedDevice returns a scan callback that skips devices without a brand or that
 * are not jump rope handles. It records each accepted device in UI state and starts at most one
 * connection. saveWorkoutResult keeps a most-recent-first course list in SharedPreferences and
 * reports the session to the timer. showPendingToast displays a pending toastMessage and then
 * sends ToastShown.
 */
package app.galdelin

import android.content.Context
import android.util.Log
import android.widget.Toast
import app.account.AuthEvent
import app.account.ToastShown
import app.account.WechatAuthUiState
import app.account.WechatAuthViewModel
import app.course.CourseSessionResult
import app.course.RecentCourseItem
import app.course.RecentCoursesStore
import kotlinx.serialization.builtins.ListSerializer
import app.device.RopeDevice
import androidx.compose.runtime.MutableState
import com.obbedex.jump.data.bluetooth.brand.RopeBrandRegistry

internal fun GaldeLinViewModel.reportIdentifiedDevice(): suspend (RopeDevice) -> Unit {
    // Captured by the returned lambda, so each call gets its own flag; the callback never resets
    // it, so a failed connection is not retried from later scan results.
    var connectStarted = false
    return { device ->
        val brand = device.brand
        when {
            brand == null -> Log.d("GaldeLinViewModel", "跳过未识别品牌的设备: " + device.getDisplayName())
            !RopeBrandRegistry.isJumpRopeHandle(brand) -> Log.d(
                "GaldeLinViewModel",
                "跳过非跳绳手柄设备: ${device.getDisplayName()} [${brand.id}]"
            )
            else -> {
                // 识别成功：记录最近设备并清除错误
                updateUi { copy(lastScannedDevice = device, lastScannedBrand = brand, error = null) }
                // 只对首个识别出的跳绳手柄发起一次连接
                if (!connectStarted) {
                    connectStarted = true
                    launchTask(
                        { connectToDevice(device) },
                        { onDeviceConnected(device) },
                        { onConnectFailed(it) }
                    )
                }
            }
        }
    }
}

/**
 * A null value leaves selection unchanged and skips onApplied.
 */
internal fun applySelectedValue(value: String?, onApplied: () -> Unit, selection: MutableState<String>) {
    if (value != null) {
        selection.value = value
        onApplied()
    }
}

/** 保存锻炼进度 */
suspend fun saveWorkoutResult(context: Context, result: CourseSessionResult?, timer: ModeTimer) {
    Log.d("WorkoutCompleteScreen","WorkoutCompleteScreen ====> result=$result")
    // A null result only logs, so neither the stored list nor the timer changes.
    val r = result ?: return
    val json = RecentCoursesStore.json
    val item = RecentCourseItem(r.courseId, r.title, r.type, r.plannedDurationSec, r.finishedAtEpochMs)
    val prefs = context.getSharedPreferences("course_recent", Context.MODE_PRIVATE)
    val list = RecentCoursesStore.loadRecentItems(context).toMutableList()
    // Removing the same courseId first moves a repeat to the front: saving B into [A, B, C] gives
    // [B, A, C].
    list.removeAll { it.courseId == item.courseId }
    list.add(0, item)
    // Keeps the 20 newest items; a 21st drops the oldest at the end.
    while (list.size > 20) list.removeAt(list.lastIndex)
    prefs.edit().putString("items", json.encodeToString(
        ListSerializer(RecentCourseItem.serializer()),
        list
    )).apply()

    // Start time is finish minus planned duration: finishedAtEpochMs 1,000,000 and 600 s give
    // 400,000.
    timer.onActivityRecorded(
        ActivityRecorderState(
            0,
            r.plannedDurationSec,
            r.calorieEstimate.toDouble(),
            0.0,
            0,
            0,
            0,
            emptyList(),
            "course",
            null,
            null,
            r.finishedAtEpochMs - r.plannedDurationSec * 1000L,
            r.finishedAtEpochMs
        )
    )
}

internal fun handleAuthEvent(event: AuthEvent, onCompleted: () -> Unit, onCancelled: () -> Unit) {
    when (event) {
        AuthEvent.Completed -> onCompleted()
        AuthEvent.Cancelled -> onCancelled()
    }
}

internal fun showPendingToast(
    context: Context,
    viewModel: WechatAuthViewModel,
    uiState: MutableState<WechatAuthUiState>
) {
    val message = uiState.value.toastMessage
    if (message != null) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        // Sent only when a toast was actually shown.
        viewModel.onEvent(ToastShown)
    }
}
