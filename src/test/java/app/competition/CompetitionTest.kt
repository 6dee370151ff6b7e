package app.competition

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.competition2.AutoGenerateInvitationCodeToggled
import app.competition2.CategorySelected
import app.competition2.ClearError
import app.competition2.CompetitionFormViewModel
import app.competition2.EndTimeSelected
import app.competition2.FormOpened
import app.competition2.FormSubmitted
import app.competition2.InvitationCodeChanged as FormCodeChanged
import app.competition2.ItemSelected
import app.competition2.MaxChallengesChanged
import app.competition2.NameChanged
import app.competition2.StartTimeSelected
import app.prefs.PrivacyConsentPrefs
import app.remote.CompetitionApiService
import com.obbedex.jump.BackendTestBase
import com.obbedex.jump.MainActivity
import com.obbedex.jump.clickOn
import com.obbedex.jump.composeFramesFollowTheClock
import com.obbedex.jump.screenText
import com.obbedex.jump.shownRoots
import com.obbedex.jump.showFrames
import com.obbedex.jump.typeInto
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The main page's competition tab and the create_competition route it opens,
 * against the backend stand-in; then the form's checks through its ViewModel's events.
 */
@Config(qualifiers = "w411dp-h2400dp")
class CompetitionTest : BackendTestBase() {

    private lateinit var started: ActivityController<MainActivity>
    private val activity get() = started.get()

    @Before
    fun framesFollowTheClock() = composeFramesFollowTheClock()

    /** The activity's window and those of the dialogs shown over it. */
    private fun roots(): List<View> = shownRoots(activity)

    private fun shown(): List<String> {
        roots().forEach { showFrames(it) }
        return roots().flatMap(::screenText)
    }

    /** Runs the screens (and lets HTTP threads work) until [done] holds of what they show. */
    private fun waitFor(done: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            val texts = shown()
            if (done(texts)) return texts
            check(System.currentTimeMillis() < end) { "timed out; shown: $texts" }
            Thread.sleep(20)
        }
    }

    /** Clicks what shows [text] in the topmost window that has it. */
    private fun click(text: String) {
        clickOn(roots().lastOrNull { text in screenText(it) } ?: error("no $text in ${shown()}"), text)
        shown()
    }

    private fun type(hint: String, value: String) {
        typeInto(roots().lastOrNull { hint in screenText(it) } ?: error("no $hint in ${shown()}"), hint, value)
        shown()
    }

    /** Starts the app signed in and opens the competition tab once its competitions show. */
    private fun openTab(): List<String> {
        PrivacyConsentPrefs(app).setAgreed()
        signIn()
        started = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { "竞赛" in it }
        click("竞赛")
        return waitFor { "春季一分钟速度赛" in it }
    }

    /** Taps the middle of the field labelled [label], as a finger does (its tap area lies over the field). */
    private fun tapField(label: String) {
        val view = composeViews(activity.window.decorView).single()
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
                ?: node.children.firstNotNullOfOrNull(::find)
        // The field may be mid-recomposition (a typed value applying): frames run until it is found.
        val root = { (view as RootForTest).semanticsOwner.unmergedRootSemanticsNode }
        waitFor { find(root()) != null }
        val node = find(root())!!
        val field = node.parent!!.boundsInRoot
        touch(view, field.center.x, field.center.y, 0f)
    }

    private fun composeViews(v: View): List<View> =
        if (v is RootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeViews(g.getChildAt(it)) } }.orEmpty()

    /** Presses [view] at [x], [y], moves the finger down by [distance] pixels and lifts it. */
    private fun touch(view: View, x: Float, y: Float, distance: Float) {
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, dy: Float, at: Long) {
            val event = MotionEvent.obtain(start, start + at, action, x, y + dy, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            showFrames(view, 16)
        }
        send(MotionEvent.ACTION_DOWN, 0f, 0)
        if (distance != 0f) for (step in 1..20) send(MotionEvent.ACTION_MOVE, distance * step / 20, step * 16L)
        send(MotionEvent.ACTION_UP, distance, 21 * 16L)
        shown()
    }

    /** Drags the tab's list down, as a pull to refresh does. */
    private fun pullDown() {
        val view = composeViews(activity.window.decorView).single()
        touch(view, view.width / 2f, view.height / 3f, 1200f)
    }

    @Test
    fun theTabShowsAdsAndCompetitionsAndAPullReloadsThem() {
        val shown = openTab()
        for (text in listOf("春季跳绳挑战赛报名中", "等待开始的竞赛", "春季一分钟速度赛", "进行中的竞赛", "每日30秒挑战")) {
            assertTrue("$text in $shown", text in shown)
        }
        // Ads of other placements and ended competitions are left out.
        assertFalse("智能跳绳新品上市" in shown || "冬季耐力赛" in shown)

        // A competition created elsewhere shows after a pull.
        val name = newName()
        backend.state.createCompetition(1, buildJsonObject { put("name", name); put("item_id", 101) })
        assertFalse(name in shown())
        pullDown()
        waitFor { name in it }
    }

    @Test
    fun tappingACompetitionAsksToOpenIt() {
        openTab()
        ShadowLog.clear()
        click("每日30秒挑战")
        // No route shows a competition: the screen logs the effect the ViewModel sent.
        assertTrue(ShadowLog.getLogsForTag("CompetitionScreen").any { it.msg == "effect without a route: OpenCompetitionEffect(competitionId=1001)" })
    }

    @Test
    fun joiningByCodeChecksSixCharactersThenSaysItIsComingSoon() {
        openTab()
        click("邀请码加入")
        assertTrue(shown().toString(), "请输入6位邀请码" in shown())

        type("邀请码", "AB12C")
        click("加入")
        // The snackbar shows the message without its kind prefix (ERROR::, SUCCESS::).
        waitFor { "邀请码必须是6个字符" in it }

        // The check trims the code: seven characters with a space count as six.
        type("AB12C", " AB12CD")
        click("加入")
        val shown = waitFor { "线上竞赛通过邀请码参与功能开发中，请直接参与竞赛" in it }
        assertFalse(" AB12CD" in shown)

        // Cancelling drops the typed code.
        click("邀请码加入")
        type("邀请码", "XYZ")
        click("取消")
        click("邀请码加入")
        assertFalse("XYZ" in shown())
    }

    @Test
    fun createsACompetitionThatTheTabThenLists() {
        openTab()
        val categoryLoads = { synchronized(backend.requests) { backend.requests.count { it == "GET /client/v1/competition/category/list" } } }
        val before = categoryLoads()
        click("创建竞赛")
        // The form shows once the categories it asked for are in.
        waitFor { categoryLoads() > before && "比赛分类" in it }
        val name = newName()
        type("竞赛名称", name)
        tapField("比赛分类")
        assertEquals(listOf("速度赛", "耐力赛", "花样赛"), screenText(roots().last()).filter { it.endsWith("赛") })
        click("速度赛")
        tapField("比赛项目")
        waitFor { "1分钟单摇跳" in it }
        click("1分钟单摇跳")
        // The start a year from now and the end two years from now, through the pickers' year arrows.
        tapField("开始时间")
        click("增加")
        click("确定")
        tapField("结束时间")
        click("增加")
        click("增加")
        click("确定")
        type("挑战次数限制", "3")
        type("奖励", "奖牌")
        click("创建竞赛")
        waitFor { "ok" in it }

        click("返回")
        waitFor { name in it }
        val created = competitions().single { it.name == name }
        assertEquals(102, created.itemId)
        assertEquals(3, created.maxAttempts)
        assertEquals("奖牌", created.rewards)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        assertTrue(created.startTime!!.startsWith("${year + 1}-") && created.endTime!!.startsWith("${year + 2}-"))
        // The code was left to the server, which generated one.
        assertEquals(6, created.invitationCode.length)
    }

    private val store = ViewModelStore()

    /** Closes what a test opened: its screens (their running animations with them) and ViewModels. */
    @After
    fun clear() {
        if (::started.isInitialized) started.pause().stop().destroy()
        store.clear()
    }

    /** The form on its own, with its events sent as its fields send them. */
    private fun form(): CompetitionFormViewModel {
        val form = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[CompetitionFormViewModel::class.java]
        form.onEvent(FormOpened)
        waitUntil(form) { it.competitionCategories.isNotEmpty() }
        return form
    }

    private fun waitUntil(form: CompetitionFormViewModel, done: (app.competition2.CreateCompetitionUiState) -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done(form.state.value)) {
            check(System.currentTimeMillis() < end) { "timed out; state: ${form.state.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theFormChecksItsFieldsInOrderBeforeSending() {
        signIn()
        val form = form()
        val ui = { form.state.value }
        fun submitError(): String? {
            form.onEvent(FormSubmitted)
            return ui().error.also { form.onEvent(ClearError) }
        }

        assertEquals("请输入竞赛名称", submitError())
        form.onEvent(NameChanged("这是一个超过十二个汉字的竞赛名称这是一个超过十二个汉字"))
        assertEquals("竞赛名称不能超过12个汉字", ui().nameError)
        assertEquals("竞赛名称不能超过12个汉字", submitError())
        val name = newName()
        form.onEvent(NameChanged(name))
        assertNull(ui().nameError)
        assertEquals("请选择比赛分类", submitError())
        form.onEvent(CategorySelected(ui().competitionCategories.first { it.code == "endurance" }))
        waitUntil(form) { it.competitionItems.isNotEmpty() }
        assertEquals("请选择比赛项目", submitError())
        form.onEvent(ItemSelected(ui().competitionItems.first()))

        val start = System.currentTimeMillis() + 86_400_000
        form.onEvent(StartTimeSelected(start))
        form.onEvent(EndTimeSelected(start))
        assertEquals("开始时间必须早于结束时间", ui().startTimeError)
        assertEquals("结束时间必须晚于开始时间", ui().endTimeError)
        assertEquals("开始时间必须早于结束时间", submitError())
        // Moving the end clears both times' errors.
        form.onEvent(EndTimeSelected(start + 3_600_000))
        assertNull(ui().startTimeError)
        assertNull(ui().endTimeError)

        // Only digits are kept; zero is no limit.
        form.onEvent(MaxChallengesChanged("1a2"))
        assertEquals("12", ui().maxChallenges)
        form.onEvent(MaxChallengesChanged("0"))
        assertEquals("次数限制必须是大于0的整数", ui().maxChallengesError)
        assertEquals("次数限制必须是大于0的整数", submitError())
        form.onEvent(MaxChallengesChanged(""))
        assertNull(ui().maxChallengesError)

        // Without the generated code a code must be typed.
        form.onEvent(AutoGenerateInvitationCodeToggled(false))
        assertEquals("请输入邀请码", submitError())
        form.onEvent(FormCodeChanged(""))
        assertEquals("请输入邀请码", ui().invitationCodeError)
        form.onEvent(FormCodeChanged("WEEKND"))
        assertNull(ui().invitationCodeError)

        form.onEvent(FormSubmitted)
        waitUntil(form) { !it.isLoading && it.successMessage != null }
        assertNull(ui().error)
        assertEquals("WEEKND", competitions().single { it.name == name }.invitationCode)
    }

    @Test
    fun sendingWhileSignedOutShowsWhy() {
        val form = form()
        form.onEvent(NameChanged("周末赛"))
        form.onEvent(CategorySelected(form.state.value.competitionCategories.first()))
        waitUntil(form) { it.competitionItems.isNotEmpty() }
        form.onEvent(ItemSelected(form.state.value.competitionItems.first()))
        form.onEvent(FormSubmitted)
        waitUntil(form) { !it.isLoading && it.error != null }
        assertEquals("未登录，无法创建竞赛", form.state.value.error)
    }

    private fun competitions() = runBlocking { CompetitionApiService.getOnlineCompetitions().data!!.list }

    /** A competition name no earlier test used. */
    private fun newName() = "周末赛" + System.nanoTime() % 1_000_000
}
