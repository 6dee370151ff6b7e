/*
 * Holds the shared confirm-button content, a RowScope lambda that draws 确定.
 */
package app.confirm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ConfirmLambdas {
    /** 确认按钮的文字 */
    @JvmField
    val buttonText: @Composable RowScope.() -> Unit = { Text("确定") }
}
