/*
 * Opens ArticleDetailScreen for an article id in a Robolectric activity and runs frames until an
 * expected text shows. It then checks the texts on screen and the HTML the WebView was given. When
 * the article is missing, no WebView should be on screen.
 */
package app.article

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.coroutines.intrinsics.UiHelpers
import com.obbedex.jump.BackendTestBase
import com.obbedex.jump.composeFramesFollowTheClock
import com.obbedex.jump.screenText
import com.obbedex.jump.showFrames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The article page of article/{articleId}, shown as the route shows it: the article is
 * loaded from the backend stand-in and drawn by its screen's body.
 */
class ArticleScreenTest : BackendTestBase() {

    private val activity = lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }
    private val view get() = activity.value.window.decorView

    @Before
    fun start() = composeFramesFollowTheClock()

    /**
     * Polls for up to 10 seconds, because the backend answers on other threads. Each round runs
     * frames so that loaded content gets composed, and a timeout fails with the texts that were
     * showing.
     */
    private fun open(articleId: Int, title: String, until: String) {
        activity.value.setContent { UiHelpers.ArticleDetailScreen(articleId, title, {}, null, currentComposer, 0) }
        val end = System.currentTimeMillis() + 10_000
        while (screenText(view).none { until in it }) {
            check(System.currentTimeMillis() < end) { "not loaded: ${screenText(view)}" }
            showFrames(view, 20)
            Thread.sleep(10)
        }
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null when none
     * is present.
     */
    private fun View.webView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).webView() }
        else -> null
    }

    @Test
    fun anArticleShowsItsCoverAndContentUnderItsTitle() {
        // Article 1 is the settings' 关于.
        open(1, "关于", "文章首图")
        assertEquals(listOf("文章首图", "返回", "关于"), screenText(view))
        // The content reaches the WebView through loadDataWithBaseURL, so the shadow's last call
        // holds the article body.
        assertTrue("智能跳绳训练" in shadowOf(view.webView()!!).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun anArticleTheServerDoesNotHaveShowsItsMessage() {
        open(999, "文章", "文章不存在")
        assertEquals(null, view.webView())
    }
}
