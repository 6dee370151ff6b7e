/*
 * Builds a new WebView on every call, which renders the given HTML string.
 */
package article

import android.content.Context
import android.view.View
import android.webkit.WebView

/** A WebView showing [html]. */
class HtmlViewFactory(private val html: String, @JvmField val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = WebView(context).apply {
        // The content is declared as UTF-8 text/html, with no base URL and no history URL.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }
}
