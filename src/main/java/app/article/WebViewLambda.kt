/*
 * Builds and refreshes an Android WebView for an embedded page, with kind picking the role. Kind 0
 * acts as a factory that creates and configures the view from a Context. Any other value acts as
 * an update step that reloads the view when it isn't showing url. Both paths share the
 * MutableState flag: the client receives it, and the update path sets it to true before reloading.
 */
package app.article

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewLambda(val kind: Int, val state: MutableState<Boolean>, val url: String) : (Any) -> Any {
    override fun invoke(input: Any): Any {
        when (kind) {
            0 -> {
                val context = input as Context
                return WebView(context).apply {
                    clearCache(true)
                    setWebViewClient(EmbedWebViewClient(state))
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = true
                    loadUrl(this@WebViewLambda.url)
                }
            }
            else -> {
                val view = input as WebView
                val current = view.url ?: ""
                // Reload when the page is empty or shows another address
                if (current.isEmpty() || current == "about:blank" || current != url) {
                    state.value = true
                    view.loadUrl(url)
                }
                return Unit
            }
        }
    }
}
