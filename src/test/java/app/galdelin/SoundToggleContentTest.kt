/*
 * Composes the four toggle contents SoundToggleContent builds for kinds 0, 1 and 2 side by side in
 * a bare activity. It then checks the texts the screen shows, in composition order, and the icons
 * held in TrainingComposables and UiHelpers. Every activity opened is kept so the @After teardown
 * can destroy it.
 */
package app.galdelin

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import app.coroutines.intrinsics.UiHelpers
import app.ui.training.TrainingComposables
import com.obbedex.jump.AppTestBase
import com.obbedex.jump.screenText
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class SoundToggleContentTest : AppTestBase() {

    private val screens = mutableListOf<ActivityController<ComponentActivity>>()

    /**
     * setup() runs the activity through create, start and resume, and the controller is recorded
     * before the activity is returned.
     */
    private fun open(): ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { screens += it }.get()

    /** Ends with the screens gone and the main looper idle, so no Compose dispatch is left pending for the next test. */
    @After
    fun closeScreens() {
        screens.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The cast to a composable function type is unchecked, so a wrong shape fails only when the
     * lambda is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun content(kind: Int, enabled: Boolean) = SoundToggleContent(kind, enabled) as @Composable () -> Unit

    @Test
    fun voiceSwitchAndSegmentArrowsShowTheirIconAndDescriptionPerState() {
        val activity = open()
        val voiceOn = content(0, true)
        val voiceOff = content(0, false)
        val back = content(1, true)
        val forward = content(2, false)
        activity.setContent { Row { voiceOn(); voiceOff(); back(); forward() } }
        shadowOf(Looper.getMainLooper()).idle()

        // The order follows the Row: the enabled switch, the disabled switch, then kinds 1 and 2.
        assertEquals(listOf("关闭语音提示", "开启语音提示", "上一段", "下一段"), screenText(activity.window.decorView))
        assertEquals("Filled.MusicNote", TrainingComposables.musicNoteIcon!!.name)
        assertEquals("Filled.MusicOff", UiHelpers.musicOffIcon!!.name)
        assertEquals("AutoMirrored.Filled.ArrowForward", UiHelpers.arrowForwardIcon!!.name)
        assertEquals(true, UiHelpers.arrowForwardIcon!!.autoMirror)
    }
}
