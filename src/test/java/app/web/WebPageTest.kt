/*
 * Composes WebPage for an embedded legal page, finds the WebView it creates and checks the URL it
 * was asked to load and that JavaScript is on. A progress indicator must show until the
 * page-finished callback runs. After that only the back button and the title remain, and a back
 * press is counted through the callback.
 */
package app.web

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.obbedex.jump.AppTestBase
import com.obbedex.jump.clickOn
import com.obbedex.jump.composeFramesFollowTheClock
import com.obbedex.jump.screenText
import com.obbedex.jump.showFrames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The legal pages of article/{id} (ids 2 and 3): the route is not reachable yet, so the test shows
 * WebPage as the route does and reads what the WebView was asked to load.
 */
class WebPageTest : AppTestBase() {

    @Before
    fun ringTurnsWithTheClock() = composeFramesFollowTheClock()

    /**
     * Depth-first search for the first WebView under this view.
     */
    private fun View.webView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).webView() }
        else -> null
    }

    /**
     * True if any Compose root under this view has a semantics node with progress-bar range info,
     * meaning a progress indicator is in its tree.
     */
    private fun View.progressShown(): Boolean {
        fun SemanticsNode.shown(): Boolean = SemanticsProperties.ProgressBarRangeInfo in config || children.any { it.shown() }
        return (this is RootForTest && semanticsOwner.unmergedRootSemanticsNode.shown()) ||
            (this is ViewGroup && (0 until childCount).any { getChildAt(it).progressShown() })
    }

    @Test
    fun thePrivacyPolicyOpensItsEmbeddedPageUnderItsTitleAndBackLeaves() {
        var backs = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = activity.window.decorView
        activity.setContent {
            WebPage("https://docs.example/legal/privacy.html?embed=1", "隐私政策", { backs++ }, currentComposer, 54)
        }
        showFrames(view)
        val webView = view.webView()!!
        assertEquals("https://docs.example/legal/privacy.html?embed=1", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(view.progressShown())

        // Calls the client's page-finished callback directly, as a finished load would, then
        // redraws so the indicator goes away.
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        showFrames(view)
        assertFalse(view.progressShown())
        assertEquals(listOf("返回", "隐私政策"), screenText(view))

        // The back button runs the lambda once, raising backs to 1.
        clickOn(view, "返回")
        assertEquals(1, backs)
    }
}
