/*
 * When a page finishes, adds the 'embed' class to its root and body elements by script, then sets
 * the supplied state to false.
 */
package app.article;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.MutableState;

public final class EmbedWebViewClient extends WebViewClient {
    public final MutableState isLoading;

    public EmbedWebViewClient(MutableState mutableState) {
        this.isLoading = mutableState;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // A null view skips the script; the state is cleared either way.
        if (view != null) {
            view.evaluateJavascript(
                    "(function(){try{document.documentElement&&document.documentElement.classList.add('embed');"
                            + "document.body&&document.body.classList.add('embed');}catch(e){}})();",
                    null
            );
        }
        isLoading.setValue(false);
    }
}
