@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package q8

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import app.ble.RopeBleService
import app.rope.RopeData
import app.sound.DeviceScanner
import bridge.call
import app.galdelin.collectStatesJob
import app.galdelin.JumpCounter
import app.galdelin.JumpEntry
import app.galdelin.ModeTimer
import app.galdelin.UpgradeStatus
import app.galdelin.countdownTo

/**
 * Session helpers of the training screens: the count that runs up to the rope's, the save when the
 * rope drops mid-session, and the record a session ends with. [a_4], [b] and [c] are the shared bitmap, canvas
 * and draw scope the selection handle image is drawn with; [N] is the pause icon.
 */
object v_2 {
    @JvmField var a_4: ImageBitmap? = null
    @JvmField var b: AndroidCanvas? = null
    @JvmField var c: CanvasDrawScope? = null

    /** The pause icon (the multi-rope screen's pause button). */
    @JvmStatic fun N(): ImageVector = Icons.Filled.Pause

    /** The jump-rope icon of an empty list (the statistics screen's empty training history). */
    @JvmStatic fun H(): ImageVector = app.ui.icons.ropeIcon()

    /** material-icons' cached Icons.Filled.KeyboardArrowUp, built by the decompiled icon getter. */
    @JvmField var g: ImageVector? = null

    /**
     * The record of a session of [count] jumps in [duration] seconds, or null when nothing was
     * counted. The rope's last [sample], when given, supplies the count and time if it is further on;
     * the speeds [counter] measured make the curve and the top speed.
     */
    @JvmStatic
    fun k(sample: RopeData?, count: Int, duration: Int, counter: JumpCounter, mode: String, targetCount: Int?,
          targetDuration: Int?, startTime: Long?): UpgradeStatus? {
        val jumps = maxOf(count, sample?.count ?: 0)
        val seconds = maxOf(duration, sample?.duration ?: 0)
        if (jumps <= 0) return null
        val samples = counter.entries.map { (it as JumpEntry).rate }
        val average = if (seconds > 0) jumps * 60 / seconds else counter.maxRate
        val end = System.currentTimeMillis()
        return UpgradeStatus(jumps, seconds, UpgradeStatus.caloriesOf(jumps, seconds), average.toDouble(),
            maxOf(counter.maxRate, average), counter.cycles, counter.maxJumps, samples, mode, targetCount, targetDuration,
            startTime ?: (end - seconds * 1000L), end)
    }

    /** [k] with the targets whose bit is set in [default] (32 target count, 64 target duration) left out. */
    @JvmStatic
    fun l(sample: RopeData?, count: Int, duration: Int, counter: JumpCounter, mode: String, targetCount: Int?,
          targetDuration: Int?, startTime: Long?, default: Int): UpgradeStatus? =
        k(sample, count, duration, counter, mode, if (default and 32 != 0) null else targetCount,
            if (default and 64 != 0) null else targetDuration, startTime)

    /** Runs the shown count [display] up to [count] within about a second; a lower count is shown at once. */
    @JvmStatic
    fun f(count: Int, display: MutableState<Any?>, composer: Composer, changed: Int) = composer.call {
        LaunchedEffect(count) {
            @Suppress("UNCHECKED_CAST")
            countdownTo(count, display as MutableState<Int>)
        }
    }

    /**
     * Saves the session once if the rope drops (DISCONNECTED or ERROR) while [active]
     * (collectStatesJob): prompts stop, the record goes to [reporter] and then [onRecord]; with
     * nothing counted, [onNoRecord] runs. A set bit of [default] (64, 128) leaves out that target.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(manager: RopeBleService, active: Boolean, count: Int, duration: Int, counter: JumpCounter, mode: String,
          targetCount: Int?, targetDuration: Int?, startTime: Long?, reporter: ModeTimer, sound: DeviceScanner,
          onRecord: Function1<Any?, Any?>, onNoRecord: () -> Unit, composer: Composer, changed: Int, changed1: Int,
          default: Int) = composer.call {
        val isActive = rememberUpdatedState(active) as MutableState<Boolean>
        val jumps = rememberUpdatedState(count) as MutableState<Int>
        val seconds = rememberUpdatedState(duration) as MutableState<Int>
        val targetJumps = rememberUpdatedState(if (default and 64 != 0) null else targetCount) as MutableState<Int?>
        val targetSeconds = rememberUpdatedState(if (default and 128 != 0) null else targetDuration) as MutableState<Int?>
        val started = rememberUpdatedState(startTime) as MutableState<Long?>
        val handled = remember { mutableStateOf(false) }
        LaunchedEffect(manager) {
            collectStatesJob(manager, isActive, jumps, seconds, sound, counter, mode, targetJumps, targetSeconds, started, reporter,
                onRecord, onNoRecord, handled)
        }
    }
}
