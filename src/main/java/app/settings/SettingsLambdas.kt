/*
 * Holds one shared composable row content, a Text reading 取消, for buttons that take RowScope
 * content.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object SettingsLambdas {
    /** 取消按钮的文字 */
    @JvmField
    val buttonText: @Composable RowScope.() -> Unit = { Text("取消") }
}
