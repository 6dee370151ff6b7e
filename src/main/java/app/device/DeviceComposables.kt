package app.device

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The device screens' text-button label (ScreenLambda kind 4). */
object DeviceComposables {
    @JvmField val buttonContent: @Composable RowScope.() -> Unit = { Text("取消") }
}
