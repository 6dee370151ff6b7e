@file:OptIn(ExperimentalComposeUiApi::class)

package com.obbedex.jump

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * For screens with a turning progress ring (an animation without end): with the choreographer
 * paused, frames come only as the clock moves on, so running the looper ends. Compose keeps the
 * main-thread dispatcher of the first test that composed, with the work it had posted then cleared
 * with that test's looper: its flags are reset so that it posts again.
 */
fun framesFollowTheClock() {
    ShadowChoreographer.setPaused(true)
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
    ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
    ReflectionHelpers.setField(dispatcher.choreographer, "mFrameScheduled", false)
}

/**
 * Brings the Compose screen under [view] up to date after state changed outside a composition (a
 * click): applies the state, runs the frames of [millis], then measures and lays the screen out, as
 * drawing (absent under Robolectric) would (lazy lists compose their items only then).
 */
fun showFrames(view: View, millis: Long = 100) {
    Snapshot.sendApplyNotifications()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    fun layOut(v: View) {
        if (v is RootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layOut(v.getChildAt(i))
    }
    layOut(view)
    shadowOf(Looper.getMainLooper()).idle()
}
