package app.core

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/**
 * 应用的根内容
 */
object ComposeContent {
    @JvmField
    val content: @Composable () -> Unit = {
        MaterialTheme {
            Surface {}
        }
    }
}
