// Split from ViewEffectCoroutine.kt: the navigation and Ktor helpers are library internals
// (DialogHost's transitions, Ktor's streaming decoder) that the real libraries build; the gesture
// helper waits for its screen (its GestureTracker is defined nowhere). The WeChat authorization
// helpers (handleAuthEvent, showPendingToast) are back in ViewEffectCoroutine.kt.
package app.galdelin

import android.util.Log
import app.device.RopeDevice
import app.dialog.DialogNavigator
import app.gesture.GestureTracker
import app.input.PointerScope
import androidx.compose.runtime.MutableState
import app.nav.NavBackStackEntry
import app.reflect.TypeInfo
import app.snapshot.ObservableList
import com.obbedex.jump.data.bluetooth.brand.RopeBrandRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence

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
