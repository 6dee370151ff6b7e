package app.profile2

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.galdelin.UiActionHandler
import app.remote.UserApiRequest
import app.update.AppUpdateViewModel
import bridge.Lambdas
import com.obbedex.jump.BackendTestBase
import com.obbedex.jump.screenText
import data.remote.dto.UserInfo
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.shadows.ShadowToast

/**
 * Profile editing against the backend stand-in: the app's navigation graph opened at the
 * route edit_profile, driven by taps on what the screen shows.
 */
@Config(qualifiers = "w400dp-h1600dp")
class EditProfileTest : BackendTestBase() {

    private lateinit var vm: ProfileViewModel
    private lateinit var screenController: ActivityController<ComponentActivity>
    private val activity get() = screenController.get()

    @Before
    fun openScreen() {
        // Compose keeps the main-thread dispatcher of the first test that composed. Work it had
        // posted when that test ended was cleared with the looper; it would wait for it for good.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
        // The choreographer's own frame flag is cleared too, so the next frame request schedules a
        // new callback.
        ReflectionHelpers.setField(dispatcher.choreographer, "mFrameScheduled", false)
        // The user is loaded once the screen shows, so the session must exist before composing.
        signIn()
        // Filled during the first composition, and read only after the looper has idled.
        lateinit var navController: NavHostController
        screenController = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.setContent {
            val nav = rememberNavController().also { navController = it }
            // Created outside the NavHost, so it belongs to the activity rather than to a route.
            val updates = viewModel<AppUpdateViewModel>()
            // The graph builder is UiActionHandler(6, nav, updates) cast by Lambdas.as to the
            // NavGraphBuilder builder type, with edit_profile as the start route.
            NavHost(nav, "edit_profile", builder = Lambdas.`as`<NavGraphBuilder.() -> Unit>(UiActionHandler(6, nav, updates)))
        }
        // Idling composes the graph so that navController and its current entry exist.
        shadowOf(Looper.getMainLooper()).idle()
        // The route's screen keeps its ViewModel in the route's back stack entry.
        vm = ViewModelProvider(navController.currentBackStackEntry!!)[ProfileViewModel::class.java]
        // Each test starts from the loaded user.
        waitUntil { ui.userInfo != null }
    }

    @After
    fun close() {
        screenController.pause().stop().destroy()
    }

    private val ui get() = vm.uiState.value

    /** Runs the main looper (and lets the HTTP threads work) until [done] holds. */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        // Fails after 20 s with the current ui state. Each round pushes pending snapshot writes,
        // moves the looper clock 50 ms and sleeps so the HTTP threads can answer.
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; state: $ui" }
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(2)
        }
        // A last idle runs any work that the satisfying state posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the screen take up a tap's state writes and draw its next frames. */
    private fun settle() = repeat(5) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
    }

    /**
     * Reads the backend directly rather than through the ViewModel; data!! fails when the answer
     * holds no user.
     */
    private fun serverUser(): UserInfo = runBlocking { UserApiRequest().getUserInfo().data!! }

    private val screen get() = screenText(activity.window.decorView)

    /** The open dialog's window (the window shown last), once it shows something. */
    @Suppress("UNCHECKED_CAST")
    private val dialog: View
        get() {
            // As a getter, each use looks again and waits until a second window shows text;
            // WindowManagerGlobal is reached by reflection.
            val global = Class.forName("android.view.WindowManagerGlobal")
            val views = global.getDeclaredField("mViews").apply { isAccessible = true }
                .get(global.getMethod("getInstance").invoke(null)) as List<View>
            // views is the list object itself, so the wait sees windows added while the looper
            // runs.
            waitUntil { views.size > 1 && screenText(views.last()).isNotEmpty() }
            return views.last()
        }

    /** Taps the nearest clickable holder of [text] (a text or content description) under [root]. */
    private fun tap(text: String, root: View = activity.window.decorView) {
        fun find(node: SemanticsNode, clickable: SemanticsNode?): SemanticsNode? {
            // The holder is this node if it is clickable, otherwise the nearest clickable ancestor
            // carried down.
            val holder = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            // A node is checked before its children, so the first occurrence in tree order wins; a
            // match with no clickable holder is passed over.
            if (text in texts && holder != null) return holder
            return node.children.firstNotNullOfOrNull { find(it, holder) }
        }
        // Collects every RootForTest in the view tree, depth first.
        fun roots(v: View): List<RootForTest> =
            (if (v is RootForTest) listOf(v) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        val target = roots(root).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode, null) }
        // A miss throws with the screen's texts; otherwise the OnClick is invoked directly and the
        // screen settles.
        checkNotNull(target) { "nothing shows \"$text\" in ${screenText(root)}" }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Types [value] into the field labelled [label] in the open dialog. */
    private fun type(label: String, value: String) {
        fun shows(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } || node.children.any(::shows)
        // Picks the first field in tree order whose own text, or a descendant's text, is the
        // label; fields are searched only in the dialog.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.SetText) != null && shows(node)) node
            else node.children.firstNotNullOfOrNull(::find)
        fun roots(v: View): List<RootForTest> =
            (if (v is RootForTest) listOf(v) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        val field = roots(dialog).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        // SetText replaces the field's whole content with value.
        checkNotNull(field) { "no field \"$label\" in ${screenText(dialog)}" }.config[SemanticsActions.SetText].action!!
            .invoke(androidx.compose.ui.text.AnnotatedString(value))
        settle()
    }

    @Test
    fun nicknameGenderHeightAndWeightAreLoadedSavedAndShown() {
        val loaded = serverUser()
        assertEquals(loaded, ui.userInfo)
        // An empty nickname is shown as the mobile.
        assertTrue(loaded.nickname.ifEmpty { loaded.mobile } in screen)

        tap("昵称")
        type("昵称", "跳绳达人")
        // dialog is read anew here, so the tap searches the window of the dialog just opened.
        tap("确定", dialog)
        waitUntil { ui.userInfo!!.nickname == "跳绳达人" }

        tap("性别")
        tap("女", dialog)
        tap("确定", dialog)
        // Picking 女 is stored as gender 2.
        waitUntil { ui.userInfo!!.gender == 2 }

        tap("身高")
        type("身高 (cm)", "172")
        tap("确定", dialog)
        waitUntil { ui.userInfo!!.height == 172.0 }

        tap("体重")
        type("体重 (kg)", "65.5")
        tap("确定", dialog)
        waitUntil { ui.userInfo!!.weight == 65.5 }

        val saved = serverUser()
        assertEquals(listOf("跳绳达人", 2, 172.0, 65.5), listOf(saved.nickname, saved.gender, saved.height, saved.weight))
        // Height and weight are shown with their units appended.
        assertTrue(screen.containsAll(listOf("跳绳达人", "女", "172cm", "65.5kg")))
    }

    @Test
    fun aValueTheServerRefusesIsToldAndNothingChanges() {
        tap("身高")
        // 300 lies outside the range the server accepts.
        type("身高 (cm)", "300")
        tap("确定", dialog)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("身高需在50-250cm之间", ShadowToast.getTextOfLatestToast())
        assertEquals(null, serverUser().height)
        // The refusal is told by toast only: the server keeps no height and the ui state keeps no
        // error.
        assertEquals(null, ui.error)
    }

    @Test
    fun aPickedImageIsCopiedToTheCacheUploadedAndBecomesTheAvatar() {
        // 256 bytes counting 0 through 255, wrapped into the signed byte range.
        val image = ByteArray(256) { it.toByte() }
        val picked = File(app.filesDir, "picked.jpg").apply { writeBytes(image) }
        tap("更换头像")
        // The picker is started for a result, and receiveResult hands back the file's Uri as the
        // picked image.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitUntil { ui.userInfo!!.avatar.isNotEmpty() }

        // single throws unless exactly one cache file is named avatar_ followed by digits and
        // .jpg.
        val copy = app.cacheDir.listFiles()!!.single { it.name.matches(Regex("avatar_\\d+\\.jpg")) }
        assertArrayEquals(image, copy.readBytes())
        assertTrue(backend.requests.contains("POST /client/v1/upload_image/upload"))
        val avatar = serverUser().avatar
        assertEquals(avatar, ui.userInfo!!.avatar)
        // The stored avatar URL ends with an underscore and the cache copy's name.
        assertTrue(avatar.endsWith("_" + copy.name))
    }

    @Test
    fun theRegionPickerLoadsProvincesAndTheirChildrenAndSavesProvinceCityAndDistrict() {
        tap("地区")
        waitUntil { ui.provinces.isNotEmpty() }
        // Each level loads only after its parent is picked: provinces, then a province's cities,
        // then a city's districts.
        assertEquals(listOf("北京市", "广东省", "浙江省"), ui.provinces.map { it.name })
        tap("广东省", dialog)
        waitUntil { ui.cities.isNotEmpty() }
        assertEquals(listOf("广州市", "深圳市"), ui.cities.map { it.name })
        tap("深圳市", dialog)
        waitUntil { ui.districts.isNotEmpty() }
        assertEquals(listOf("南山区", "福田区"), ui.districts.map { it.name })
        tap("南山区", dialog)
        // Waiting on the district is enough, since the server check that follows finds all three
        // names saved.
        waitUntil { ui.userInfo!!.district == "南山区" }

        val saved = serverUser()
        assertEquals(listOf("广东省", "深圳市", "南山区"), listOf(saved.province, saved.city, saved.district))
        // Shown as province, city and district joined by spaces.
        assertTrue("广东省 深圳市 南山区" in screen)
        // Closing the picker drops the loaded lists, so the next one starts from the provinces.
        assertEquals(emptyList<Any>(), ui.provinces + ui.cities + ui.districts)
    }

    @Test
    fun changingThePasswordTellsTheOutcomeInAToast() {
        tap("修改登录密码")
        type("原密码", "pass1234")
        type("新密码", "newpass1")
        type("确认新密码", "newpass1")
        tap("确认", dialog)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // A successful change toasts "ok", and the session still works: getUserInfo answers with
        // code 0.
        assertEquals("ok", ShadowToast.getTextOfLatestToast())
        assertEquals(0, runBlocking { UserApiRequest().getUserInfo() }.code)

        // Reset so the wait sees only the next toast.
        ShadowToast.reset()
        tap("修改登录密码")
        type("原密码", "wrong12")
        type("新密码", "another1")
        type("确认新密码", "another1")
        tap("确认", dialog)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thePasswordFormChecksInOrderAndShowsOnlyTheFirstFailure() {
        val old = mutableStateOf("")
        val new = mutableStateOf("")
        val confirm = mutableStateOf("")
        val error = mutableStateOf<String?>(null)
        val sent = mutableListOf<Pair<String, String>>()
        // Arguments go in the handler's order: send callback, old, error, new, confirm.
        val submit = PasswordActionHandler({ o, n -> sent += o to n }, old, error, new, confirm)
        // Sets all three fields, clears the error, submits, and returns the message left by the
        // first failing check.
        fun check(o: String, n: String, c: String): String? {
            old.value = o; new.value = n; confirm.value = c; error.value = null
            submit()
            return error.value
        }
        // The checks run in order: old length below 4, new length outside 4-40, confirmation
        // mismatch, new equal to old; each case passes all the earlier ones.
        assertEquals("原密码长度不能少于 4 位", check("abc", "x", "y"))
        assertEquals("新密码长度需为 4-40 位", check("abcd", "abc", "abc"))
        assertEquals("新密码长度需为 4-40 位", check("abcd", "a".repeat(41), "a".repeat(41)))
        assertEquals("两次输入的新密码不一致", check("abcd", "efgh", "efgi"))
        assertEquals("新密码不能与原密码相同", check("abcd", "abcd", "abcd"))
        assertEquals(emptyList<Any>(), sent)
        // 40 characters is the longest accepted new password, and only this call reaches the send
        // callback.
        assertEquals(null, check("abcd", "a".repeat(40), "a".repeat(40)))
        assertEquals(listOf("abcd" to "a".repeat(40)), sent)
    }
}
