package app.competition

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.competition2.CompetitionFormViewModel
import app.competition2.CreateCompetitionScreen
import app.competition2.AutoGenerateInvitationCodeToggled
import app.competition2.ClearError
import app.competition2.CreateCompetitionUiState
import app.competition2.FormOpened
import app.competition2.InvitationCodeChanged as FormCodeChanged
import app.competition2.FormSubmitted
import app.competition2.ItemSelected
import app.competition2.CategorySelected
import app.competition2.EndTimeSelected
import app.competition2.MaxChallengesChanged
import app.competition2.NameChanged
import app.competition2.RewardsChanged
import app.competition2.StartTimeSelected
import com.obbedex.jump.BackendTestBase
import com.obbedex.jump.screenText
import data.remote.dto.OnlineCompetition
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The competition tab (J42, J43) and the create-competition form (J44) against the backend
 * stand-in. The tab is shown without the main page around it (its navigation is another
 * issue's), the form through its ViewModel's events as its fields send them.
 */
@Config(qualifiers = "w411dp-h2400dp")
class CompetitionTest : BackendTestBase() {

    private val store = ViewModelStore()
    private val provider = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())

    @After
    fun clear() = store.clear()

    /** Runs the main looper (and lets HTTP threads work) until [done] holds. */
    private fun waitUntil(what: () -> Any?, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; state: ${what()}" }
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(2)
        }
    }

    private fun showTab(vm: CompetitionViewModel): View {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CompetitionScreen(vm) }
        shadowOf(Looper.getMainLooper()).idle()
        return activity.window.decorView
    }

    private fun loaded(vm: CompetitionViewModel) =
        waitUntil({ vm.state.value }) { !vm.state.value.isLoading && vm.state.value.waitingCompetitions.isNotEmpty() }

    @Test
    fun tabShowsAdsAndCompetitionsAndRefreshes() {
        val vm = provider[CompetitionViewModel::class.java]
        showTab(vm)
        loaded(vm)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = shown()
        for (text in listOf("春季跳绳挑战赛报名中", "等待开始的竞赛", "春季一分钟速度赛", "进行中的竞赛", "每日30秒挑战")) {
            assertTrue("$text in $shown", shown.any { text in it })
        }
        // Ads of other placements and ended competitions are left out.
        assertFalse(shown.any { "智能跳绳新品上市" in it || "冬季耐力赛" in it })

        // A competition created elsewhere shows after a refresh.
        signIn()
        val name = newName()
        createCompetition(provider[CompetitionFormViewModel::class.java], name)
        assertFalse(shown().any { name in it })
        vm.onEvent(GattConstants)
        waitUntil({ vm.state.value }) { vm.state.value.waitingCompetitions.any { (it as OnlineCompetition).name == name } }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown().any { name in it })
    }

    @Test
    fun tappingACompetitionAsksToOpenIt() = runBlocking {
        val vm = provider[CompetitionViewModel::class.java]
        vm.onEvent(ScreenOpened)
        loaded(vm)
        val competition = vm.state.value.ongoingCompetitions.first() as OnlineCompetition
        vm.onEvent(OnlineCompetitionSelected(competition))
        assertEquals(UpgradeStatus.OpenCompetitionEffect(competition.id!!), vm.events.first())
    }

    @Test
    fun joiningByCodeChecksSixCharactersThenSaysItIsComingSoon() {
        val vm = provider[CompetitionViewModel::class.java]
        showTab(vm)
        loaded(vm)
        click("邀请码加入")
        assertTrue(vm.state.value.showJoinCompetitionDialog)
        assertTrue(shown().contains("请输入6位邀请码"))

        type("AB12C")
        click("加入")
        waitUntil({ shown() }) { shown().contains("ERROR::邀请码必须是6个字符") }
        assertTrue(vm.state.value.showJoinCompetitionDialog)

        // The check trims the code: seven characters with a space count as six.
        type(" AB12CD")
        click("加入")
        waitUntil({ shown() }) { shown().contains("ERROR::线上竞赛通过邀请码参与功能开发中，请直接参与竞赛") }
        assertFalse(vm.state.value.showJoinCompetitionDialog)
        assertEquals("", vm.state.value.invitationCode)

        // Cancelling drops the typed code.
        click("邀请码加入")
        type("XYZ")
        click("取消")
        assertFalse(vm.state.value.showJoinCompetitionDialog)
        assertEquals("", vm.state.value.invitationCode)
    }

    @Test
    fun createsACompetitionThatTheTabThenLists() {
        signIn()
        val form = provider[CompetitionFormViewModel::class.java]
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CreateCompetitionScreen(form) }
        waitUntil({ shown() }) { shown().contains("比赛分类") }
        assertTrue(shown().containsAll(listOf("创建竞赛", "竞赛名称", "开始时间", "结束时间", "邀请码 随机生成")))
        val name = newName()
        val created = createCompetition(form, name)
        assertEquals("ok", created.successMessage)
        assertNull(created.error)
        waitUntil({ shown() }) { shown().contains("SUCCESS::ok") }

        val vm = provider[CompetitionViewModel::class.java]
        vm.onEvent(ScreenOpened)
        waitUntil({ vm.state.value }) { vm.state.value.waitingCompetitions.any { (it as OnlineCompetition).name == name } }
        val competition = vm.state.value.waitingCompetitions.map { it as OnlineCompetition }.single { it.name == name }
        assertEquals(102, competition.itemId)
        assertEquals(3, competition.maxAttempts)
        assertEquals("奖牌", competition.rewards)
        // The code was left to the server, which generated one.
        assertEquals(6, competition.invitationCode.length)
    }

    @Test
    fun theFormChecksItsFieldsInOrderBeforeSending() {
        signIn()
        val form = provider[CompetitionFormViewModel::class.java]
        val ui = { form.state.value }
        fun submitError(): String? {
            form.onEvent(FormSubmitted)
            return ui().error.also { form.onEvent(ClearError) }
        }
        form.onEvent(FormOpened)
        waitUntil(ui) { ui().competitionCategories.isNotEmpty() }

        assertEquals("请输入竞赛名称", submitError())
        form.onEvent(NameChanged("周末赛"))
        assertEquals("请选择比赛分类", submitError())
        form.onEvent(CategorySelected(ui().competitionCategories.first { it.code == "endurance" }))
        waitUntil(ui) { ui().competitionItems.isNotEmpty() }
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

        // Without the generated code a code must be typed.
        form.onEvent(AutoGenerateInvitationCodeToggled(false))
        assertEquals("请输入邀请码", submitError())
        form.onEvent(FormCodeChanged(""))
        assertEquals("请输入邀请码", ui().invitationCodeError)
        form.onEvent(FormCodeChanged("WEEKND"))
        assertNull(ui().invitationCodeError)

        form.onEvent(FormSubmitted)
        waitUntil(ui) { !ui().isLoading && ui().successMessage != null }
        assertNull(ui().error)
    }

    @Test
    fun sendingWhileSignedOutShowsWhy() {
        val form = provider[CompetitionFormViewModel::class.java]
        form.onEvent(FormOpened)
        waitUntil({ form.state.value }) { form.state.value.competitionCategories.isNotEmpty() }
        form.onEvent(NameChanged("周末赛"))
        form.onEvent(CategorySelected(form.state.value.competitionCategories.first()))
        waitUntil({ form.state.value }) { form.state.value.competitionItems.isNotEmpty() }
        form.onEvent(ItemSelected(form.state.value.competitionItems.first()))
        form.onEvent(FormSubmitted)
        waitUntil({ form.state.value }) { !form.state.value.isLoading && form.state.value.error != null }
        assertEquals("未登录，无法创建竞赛", form.state.value.error)
    }

    /** A competition name no earlier test used. */
    private fun newName() = "周末赛" + System.nanoTime() % 1_000_000

    /** Fills the form as its fields do and sends it; returns the state once the answer is in. */
    private fun createCompetition(form: CompetitionFormViewModel, name: String): CreateCompetitionUiState {
        val ui = { form.state.value }
        form.onEvent(FormOpened)
        waitUntil(ui) { ui().competitionCategories.isNotEmpty() }
        assertEquals(listOf("速度赛", "耐力赛", "花样赛"), ui().competitionCategories.map { it.name })
        form.onEvent(CategorySelected(ui().competitionCategories.first { it.code == "speed" }))
        waitUntil(ui) { ui().competitionItems.isNotEmpty() }
        assertEquals(listOf(101, 102), ui().competitionItems.map { it.id })
        form.onEvent(ItemSelected(ui().competitionItems.first { it.id == 102 }))
        form.onEvent(NameChanged(name))
        val start = System.currentTimeMillis() + 86_400_000
        form.onEvent(StartTimeSelected(start))
        form.onEvent(EndTimeSelected(start + 86_400_000))
        form.onEvent(MaxChallengesChanged("3"))
        form.onEvent(RewardsChanged("奖牌"))
        form.onEvent(FormSubmitted)
        waitUntil(ui) { !ui().isLoading && (ui().successMessage != null || ui().error != null) }
        return ui()
    }

    /** Runs the click action of the first node showing [text] (or of its nearest clickable parent). */
    private fun click(text: String) {
        val node = findNode { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        checkNotNull(target) { "nothing clickable shows $text" }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [text] into the text field shown. */
    private fun type(text: String) {
        val field = findNode { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun findNode(match: (SemanticsNode) -> Boolean): SemanticsNode {
        fun walk(node: SemanticsNode): SemanticsNode? = if (match(node)) node else node.children.firstNotNullOfOrNull(::walk)
        fun find(v: View): SemanticsNode? {
            if (v is RootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)?.let { return it }
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return windowRoots().firstNotNullOfOrNull(::find) ?: error("nothing matches in ${shown()}")
    }

    /** The root views of the app's windows (a dialog stands in a window of its own). */
    @Suppress("UNCHECKED_CAST")
    private fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.toList()
    }

    /** What all the windows show. */
    private fun shown(): List<String> = windowRoots().flatMap(::screenText)
}
