package app.article

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState

/** The top bar's action: opens the page at [url] in the system browser. */
fun handleBarAction(context: Context, url: MutableState<*>) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.value as String)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** The page's WebView (WebViewLambda kind 0): loads [url], [loading] until the page has finished. */
fun createContentView(context: Context, loading: MutableState<Boolean>, url: String): android.webkit.WebView =
    WebViewLambda(0, loading, url).invoke(context) as android.webkit.WebView

/** Reloads [view] when it shows another page than [url] (WebViewLambda kind 1). */
fun updateContentView(view: android.webkit.WebView, loading: MutableState<Boolean>, url: String) {
    WebViewLambda(1, loading, url).invoke(view)
}
