// Split from ViewEffectCoroutine.kt: the navigation and Ktor helpers are library internals
// (DialogHost's transitions, Ktor's streaming decoder) that the real libraries build; the rest
// waits for its screens (workout complete, WeChat authorization, gestures).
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
import app.device.RopeDevice
import app.dialog.DialogNavigator
import app.gesture.GestureTracker
import app.input.PointerScope
import app.material.MutableState
import app.nav.NavBackStackEntry
import app.reflect.TypeInfo
import app.snapshot.ObservableList
import com.obbedex.jump.data.bluetooth.brand.RopeBrandRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence

/** 保存锻炼进度 */
suspend fun saveWorkoutResult(context: Context, result: CourseSessionResult?, timer: ModeTimer) {
    Log.d("WorkoutCompleteScreen","WorkoutCompleteScreen ====> result=$result")
    // A null result saves nothing and records no activity.
    val r = result ?: return
    val json = RecentCoursesStore.json
    val item = RecentCourseItem(r.courseId, r.title, r.coverUrl, r.plannedDurationSec, r.finishedAtEpochMs)
    val prefs = context.getSharedPreferences("course_recent", Context.MODE_PRIVATE)
    val list = RecentCoursesStore.loadRecentItems(context).toMutableList()
    // Dropping the same id first moves a repeated course to the front instead of duplicating it.
    list.removeAll { it.id == item.id }
    list.add(0, item)
    // Keeps at most 20 items, dropping the oldest from the end.
    while (list.size > 20) list.removeAt(list.lastIndex)
    prefs.edit().putString("items", json.encodeToString(
        ListSerializer(RecentCourseItem.serializer()),
        list
    )).apply()

    // Start time is derived from the planned duration: finished at 1_000_000 ms with 300 s planned
    // gives 700_000 ms.
    timer.onActivityRecorded(
        ActivityRecorderState(
            0,
            r.plannedDurationSec,
            r.calorieEstimate,
            0,
            0,
            0,
            0,
            emptyList(),
            "course",
            null,
            r.reps,
            r.finishedAtEpochMs - r.plannedDurationSec * 1000L,
            r.finishedAtEpochMs
        )
    )
}

/** 对已不在返回栈、也不待销毁的条目标记转场完成 */
internal suspend fun completeFinishedTransitions(
    transitionsInProgress: MutableState<Set<NavBackStackEntry>>,
    dialogNavigator: DialogNavigator,
    dialogsToDispose: ObservableList<NavBackStackEntry>
) {
    transitionsInProgress.value.forEach { entry ->
        if (entry !in dialogNavigator.state.backStack.value && entry !in dialogsToDispose) {
            dialogNavigator.state.markTransitionComplete(entry)
        }
    }
}

/** 将字节通道按元素类型流式解码为序列 */
@OptIn(ExperimentalSerializationApi::class)
internal fun decodeSequence(channel: io.ktor.utils.io.i0_2, typeInfo: TypeInfo, json: Json): Sequence<*> {
    val input = io.ktor.utils.io.jvm.javaio.h_2(null, channel)
    val elementTypeInfo = io.ktor.utils.io.b0_2.o(typeInfo)
    return json.decodeToSequence(input, io.ktor.utils.io.h0_2.c0(json.serializersModule, elementTypeInfo))
}

/**
 * Only the drag job is returned; press tracking runs as a sibling and stops only with the scope.
 */
internal fun CoroutineScope.launchGestureTracking(pointerScope: PointerScope, tracker: GestureTracker): Job {
    launch { tracker.trackPresses(pointerScope) }
    return launch { tracker.trackDrags(pointerScope) }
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
        // Only a non-null message is shown, then acknowledged with ToastShown.
        viewModel.onEvent(ToastShown)
    }
}
