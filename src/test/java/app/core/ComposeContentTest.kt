package app.core

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.prefs.PrivacyConsentPrefs
import com.obbedex.jump.BackendTestBase
import com.obbedex.jump.MainActivity
import com.obbedex.jump.screenText
import com.obbedex.jump.shownRoots
import com.obbedex.jump.showFrames
import com.obbedex.jump.composeFramesFollowTheClock
import com.obbedex.jump.idleFrames
import app.remote.TrainingRecordFetch
import data.remote.dto.CreateTrainingRecordRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The root content's consent gate, start destination and main tabs. */
class ComposeContentTest : BackendTestBase() {

    private val started = mutableListOf<ActivityController<MainActivity>>()

    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get().also { idle() }

    /** Runs a few frames: with frames following the clock, one idleFrames may run only one frame. */
    private fun idle() = repeat(4) { idleFrames() }

    @Before
    fun framesFollowTheClock() = composeFramesFollowTheClock()

    /** The started screens close, so their compositions ask later tests for no more frames. */
    @After
    fun close() = started.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }

    /** The root views of the activity and of every dialog shown over it. */
    private fun roots(activity: MainActivity): List<View> = shownRoots(activity)

    private fun shown(activity: MainActivity) = roots(activity).flatMap(::screenText)

    /** Clicks the clickable node that shows [text]. */
    private fun click(activity: MainActivity, text: String) {
        fun find(node: SemanticsNode): SemanticsNode? {
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            if (text in texts) return node
            return node.children.firstNotNullOfOrNull(::find)
        }
        fun nodes(view: View): List<SemanticsNode> =
            (if (view is RootForTest) listOf(view.semanticsOwner.rootSemanticsNode) else emptyList()) +
                (if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList())
        val node = roots(activity).flatMap(::nodes).firstNotNullOf(::find)
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // Lazy lists compose their items when laid out.
        roots(activity).forEach { showFrames(it) }
    }

    /** Runs frames until [text] shows (the backend answers on other threads), for up to 10 s. */
    private fun showsSoon(activity: MainActivity, text: String): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (text !in shown(activity) && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            roots(activity).forEach { showFrames(it) }
        }
        return text in shown(activity)
    }

    private fun agreed() = PrivacyConsentPrefs(app).setAgreed()

    @Test
    fun withoutASessionTheAppOpensTheLoginPage() {
        agreed()
        val activity = start()
        assertTrue(shown(activity).contains("登录"))
        assertFalse(shown(activity).contains("我的"))
    }

    @Test
    fun withAStoredSessionTheAppOpensTheMainPageWhoseTabsSwitch() {
        agreed()
        signIn()
        val activity = start()
        val texts = shown(activity)
        listOf("训练", "竞赛", "发现", "我的").forEach { assertTrue(it, texts.contains(it)) }
        click(activity, "竞赛")
        // The selected tab is the one whose item reports it.
        assertEquals(listOf("竞赛"), selectedTabs(activity))
        // The competition tab, once its lists have loaded, opens the create_competition route.
        assertTrue(showsSoon(activity, "创建竞赛"))
        click(activity, "创建竞赛")
        assertTrue(showsSoon(activity, "竞赛名称"))
    }

    @Test
    fun theTrainingTabShowsTheCumulativeCardFromTheBackendAndACourseCardOpensItsDetail() {
        agreed()
        signIn()
        val today = java.time.LocalDate.now()
        runBlocking {
            TrainingRecordFetch().createTrainingRecord(CreateTrainingRecordRequest(jumpCount = 321, duration = 1800, calories = 45,
                averageSpeed = 2.0, maxSpeed = 3, mode = "free", startTime = "$today 08:00:00", endTime = "$today 08:30:00"))
        }
        val activity = start()
        // The training tab is the default one; its card shows the totals of period "all".
        assertTrue(showsSoon(activity, "321"))
        listOf("累计跳绳", "更多数据", "45", "0.50", "跳绳前热身").forEach { assertTrue(it, it in shown(activity)) }
        click(activity, "跳绳前热身")
        assertTrue(showsSoon(activity, "共 3 组动作，约 3分钟，预估 15 千卡。中途退出不会保存训练记录。"))
    }

    private fun selectedTabs(activity: MainActivity): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsProperties.Selected) == true) {
                fun texts(n: SemanticsNode): List<String> =
                    n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::texts)
                out += texts(node)
            }
            node.children.forEach(::walk)
        }
        fun visit(view: View) {
            if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { visit(view.getChildAt(it)) }
        }
        visit(activity.window.decorView)
        return out
    }

    @Test
    fun theFirstStartAsksForConsentAgreeingStoresItAndDisagreeingExits() {
        val first = start()
        assertTrue(shown(first).contains("同意并继续"))
        click(first, "同意并继续")
        assertTrue(PrivacyConsentPrefs(app).hasAgreed())
        assertFalse(shown(first).contains("同意并继续"))
        // Not asked again on the next start.
        assertFalse(shown(start()).contains("同意并继续"))

        PrivacyConsentPrefs(app).prefs.edit().clear().commit()
        val refused = start()
        click(refused, "不同意")
        assertTrue(refused.isFinishing)
    }
}
