package app.web

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.obbedex.jump.AppTestBase
import com.obbedex.jump.screenText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * The legal pages of article/{id} (ids 2 and 3): the route is not reachable yet, so the test shows
 * WebPage as the route does and reads what the WebView was asked to load.
 */
class WebPageTest : AppTestBase() {

    private fun View.webView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).webView() }
        else -> null
    }

    private fun View.nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
        if (this is RootForTest) walk(semanticsOwner.unmergedRootSemanticsNode)
        if (this is ViewGroup) (0 until childCount).forEach { out += getChildAt(it).nodes() }
        return out
    }

    private fun View.progressShown() = nodes().any { SemanticsProperties.ProgressBarRangeInfo in it.config }

    private fun View.click(label: String) = nodes().first { node ->
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true
    }.let { generateSequence(it) { node -> node.parent }.first { node -> SemanticsActions.OnClick in node.config } }
        .config[SemanticsActions.OnClick].action!!()

    @Before
    fun framesFollowTheClock() {
        // The progress ring turns until the page has loaded: with the choreographer paused, frames
        // come only as the clock moves on. Compose keeps the main-thread dispatcher of the first
        // test that composed, with the work it had posted then cleared with that test's looper.
        ShadowChoreographer.setPaused(true)
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
        ReflectionHelpers.setField(dispatcher.choreographer, "mFrameScheduled", false)
    }

    private fun idle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun thePrivacyPolicyOpensItsEmbeddedPageUnderItsTitleAndBackLeaves() {
        var backs = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            WebPage("https://docs.example/legal/privacy.html?embed=1", "隐私政策", { backs++ }, currentComposer, 54)
        }
        idle()
        val webView = activity.window.decorView.webView()!!
        assertEquals("https://docs.example/legal/privacy.html?embed=1", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(activity.window.decorView.progressShown())

        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        idle()
        assertFalse(activity.window.decorView.progressShown())
        assertEquals(listOf("返回", "隐私政策"), screenText(activity.window.decorView))

        activity.window.decorView.click("返回")
        assertEquals(1, backs)
    }
}
