@file:OptIn(ExperimentalComposeUiApi::class)

package com.obbedex.jump

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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
