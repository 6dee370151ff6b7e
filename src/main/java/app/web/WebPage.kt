package app.web

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.article.WebViewLambda
import app.theme.AppPalette
import app.ui3.ScreenComponents
import bridge.Lambdas
import bridge.call

/**
 * A web page shown in the app (the privacy policy and the terms): the title bar with its back
 * button, the page in a WebView and a progress ring until the page has finished loading. Called
 * with the Composer, as the navigation host's destinations call it.
 */
fun WebPage(url: String, title: String, onBack: () -> Unit, composer: Composer, changed: Int) = composer.call {
    val loading = remember { mutableStateOf(true) }
    Scaffold(
        topBar = { ScreenComponents.TopAppBar(onBack, title) },
        containerColor = AppPalette.pageBackground,
    ) { paddingValues ->
        Box(Modifier.fillMaxSize().padding(paddingValues)) {
            AndroidView(
                factory = Lambdas.`as`<(Context) -> WebView>(WebViewLambda(0, loading, url)),
                modifier = Modifier.fillMaxSize(),
                update = Lambdas.`as`<(WebView) -> Unit>(WebViewLambda(1, loading, url)),
            )
            if (loading.value) {
                CircularProgressIndicator(Modifier.align(Alignment.Center), color = AppPalette.primary)
            }
        }
    }
}
