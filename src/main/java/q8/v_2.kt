@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package q8

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import app.ble.ConnectionState
import app.ble.RopeBleService
import app.rope.RopeData
import app.sound.DeviceScanner
import bridge.call
import freemode.JumpRecord
import freemode.JumpTimer
import freemode.RankState

/**
 * Free-mode session helpers: the count that runs up to the rope's, the save when the rope drops
 * mid-session, and the record a session ends with. [a_4], [b] and [c] are the shared bitmap, canvas
 * and draw scope the selection handle image is drawn with; [N] is the pause icon.
 */
object v_2 {
    @JvmField var a_4: ImageBitmap? = null
    @JvmField var b: AndroidCanvas? = null
    @JvmField var c: CanvasDrawScope? = null

    /** The pause icon (the multi-rope screen's pause button). */
    @JvmStatic fun N(): ImageVector = Icons.Filled.Pause

    /** material-icons' cached Icons.Filled.KeyboardArrowUp, built by the decompiled icon getter. */
    @JvmField var g: ImageVector? = null

    /**
     * The record of a session of [count] jumps in [duration] seconds, or null when nothing was
     * counted. The rope's last [sample], when given, supplies the count and time if it is further on.
     */
    @JvmStatic
    fun k(sample: RopeData?, count: Int, duration: Int, timer: JumpTimer, mode: String, targetCount: Int?,
          targetDuration: Int?, startTime: Long?): JumpRecord? {
        val jumps = maxOf(count, sample?.count ?: 0)
        val seconds = maxOf(duration, sample?.duration ?: 0)
        if (jumps <= 0) return null
        val samples = timer.samples.toList()
        val average = if (seconds > 0) jumps * 60 / seconds else samples.maxOrNull() ?: 0
        val end = System.currentTimeMillis()
        return JumpRecord(jumps, seconds, JumpRecord.caloriesOf(jumps, seconds), average, samples.maxOrNull() ?: average,
            samples, startTime ?: timer.startTime.takeIf { it > 0 } ?: (end - seconds * 1000L), end, mode)
    }

    /** Runs the shown count [display] up to [count], a step a frame; a lower count is shown at once. */
    @JvmStatic
    fun f(count: Int, display: MutableState<Any?>, composer: Composer, changed: Int) = composer.call {
        LaunchedEffect(count) {
            var shown = (display.value as Number).toInt()
            if (count < shown) display.value = count
            while (shown < count) {
                withFrameMillis { }
                shown = minOf(count, shown + maxOf(1, (count - shown) / 5))
                display.value = shown
            }
        }
    }

    /**
     * Saves the session once if the rope drops (DISCONNECTED or ERROR) while [active]: prompts stop,
     * the record goes to [reporter] and then [onRecord]; with nothing counted, [onNoRecord] runs.
     */
    @JvmStatic
    fun e(manager: RopeBleService, active: Boolean, count: Int, duration: Int, timer: JumpTimer, mode: String,
          targetCount: Int?, targetDuration: Int?, startTime: Long?, reporter: RankState, sound: DeviceScanner,
          onRecord: Function1<Any?, Any?>, onNoRecord: () -> Unit, composer: Composer, changed: Int, changed1: Int,
          default: Int) = composer.call {
        val isActive by rememberUpdatedState(active)
        val jumps by rememberUpdatedState(count)
        val seconds by rememberUpdatedState(duration)
        val started by rememberUpdatedState(startTime)
        val handled = remember { mutableStateOf(false) }
        LaunchedEffect(manager) {
            manager.connectionStateView.collect { state ->
                if (handled.value || !isActive || (state != ConnectionState.DISCONNECTED && state != ConnectionState.ERROR)) {
                    return@collect
                }
                handled.value = true
                sound.stop()
                val record = k(manager.lastSampleView.value, jumps, seconds, timer, mode,
                    if (default and 64 != 0) null else targetCount, if (default and 128 != 0) null else targetDuration, started)
                if (record != null) {
                    reporter.onResult(record)
                    onRecord(record)
                } else {
                    onNoRecord()
                }
            }
        }
    }
}
