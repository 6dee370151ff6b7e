package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The account screens' two text-button labels (ScreenLambda kinds 11 and 12). */
object AccountComposables {
    @JvmField val primaryButtonContent: @Composable RowScope.() -> Unit = { Text("确定") }
    @JvmField val secondaryButtonContent: @Composable RowScope.() -> Unit = { Text("取消") }
}
