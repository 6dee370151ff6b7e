/*
 * Renders SettingsScreen with its own AccountBindViewModel in a bare ComponentActivity and checks
 * what the page shows and what its buttons do against the test backend. Each test signs in first.
 * open then builds the ViewModel, sets the content and waits until the account's mobile has
 * loaded. Clicks find views by their label, the document callbacks append to documents, and
 * results are read from the ViewModel's events, the session and the backend.
 * composeFramesFollowTheClock runs before each test so that frames advance with the looper clock.
 */
package app.feedback

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.viewModelScope
import app.debug.SettingsScreen
import app.galdelin.TrainingRecordReporter
import app.prefs.PendingTrainingStore
import data.remote.dto.CreateTrainingRecordRequest
import app.remote.UserApiService
import app.theme.AppTheme
import app.ui.training.TrainingComposables
import com.obbedex.jump.BackendTestBase
import com.obbedex.jump.clickOn
import com.obbedex.jump.composeFramesFollowTheClock
import com.obbedex.jump.idleFrames
import com.obbedex.jump.screenText
import data.remote.dto.LoginPhoneRequest
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings route's account page (SettingsScreen) against the backend stand-in, on a tall screen that shows all its rows. */
@Config(qualifiers = "w360dp-h1200dp")
class SettingsScreenTest : BackendTestBase() {

    /**
     * lazy builds the activity on first use; JUnit makes a new instance for each test, so each
     * test gets its own activity.
     */
    private val screen by lazy { Robolectric.buildActivity(ComponentActivity::class.java) }
    private lateinit var viewModel: AccountBindViewModel
    private val view get() = screen.get().window.decorView
    /**
     * Collects, in click order, which document callback SettingsScreen called.
     */
    private val documents = mutableListOf<String>()

    @Before
    fun framesFollowTheClock() = composeFramesFollowTheClock()

    @After
    fun close() {
        screen.pause().stop().destroy()
        viewModel.viewModelScope.cancel()
    }

    private fun open() {
        viewModel = AccountBindViewModel()
        screen.setup().get().setContent {
            AppTheme {
                SettingsScreen(
                    onBack = {},
                    onPrivacyClick = { documents += "privacy" },
                    onTermsClick = { documents += "terms" },
                    viewModel = viewModel,
                )
            }
        }
        await { viewModel.uiState.value.mobile.isNotEmpty() }
    }

    private fun await(done: () -> Boolean) {
        // Each wait has 10 seconds of wall time. Between checks the loop idles the main looper and
        // sleeps 10 ms; past the deadline, check throws with the current state in its message.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; state ${viewModel.uiState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Frames are drawn once the condition holds, so text read next reflects the new state.
        idleFrames()
    }

    private fun nextEffect(): Any = runBlocking { withTimeout(1_000) { viewModel.events.first() } }

    @Test
    fun thePageShowsTheMaskedPhoneAndWechatStateAndItsDocuments() {
        val mobile = signIn().user.mobile
        open()
        val text = screenText(view)
        // The mobile is masked as its first three and last four digits around four asterisks:
        // 12345678901 shows as 123****8901.
        assertTrue(text.toString(), mobile.take(3) + "****" + mobile.takeLast(4) in text)
        assertTrue("去绑定" in text)
        clickOn(view, "隐私政策")
        idleFrames()
        clickOn(view, "服务条款")
        idleFrames()
        assertEquals(listOf("privacy", "terms"), documents)
    }

    @Test
    fun logoutClearsTheSessionAndLeaves() {
        signIn()
        open()
        clickOn(view, "退出登录")
        idleFrames()
        assertEquals(LogoutComplete, nextEffect())
        assertNull(TrainingComposables.userNickname)
        assertNull(app.sessionManager.getToken())
    }

    @Test
    fun deletingTheAccountRemovesItAndItsQueuedTrainingsAndLeaves() {
        val mobile = signIn().user.mobile
        TrainingRecordReporter.cacheRecordLocally(app, CreateTrainingRecordRequest(300, 1800, 40, 2.0, 3, "free", startTime = "2026-12-01 08:00:00", endTime = "2026-12-01 08:30:00"), null)
        open()
        clickOn(view, "删除账号")
        // Deletion goes through the backend, so the test waits until
        // TrainingComposables.userNickname is null before reading the effect.
        await { TrainingComposables.userNickname == null }
        assertEquals(LogoutComplete, nextEffect())
        // The record cached before opening is dropped from the pending queue too, and the old
        // credentials no longer log in; the login answers code 40003.
        assertEquals(emptyList<CreateTrainingRecordRequest>(), PendingTrainingStore.loadPending())
        assertEquals(40003, runBlocking { UserApiService.loginPhone(LoginPhoneRequest(mobile, "pass1234")) }.code)
    }
}
