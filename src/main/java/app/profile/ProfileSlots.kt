package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button contents of the profile's data card. */
object ProfileSlots {
    val retryLabel: @Composable RowScope.() -> Unit = { Text("重试") }
    val inlineRetryLabel: @Composable RowScope.() -> Unit = { Text("重试") }
}
