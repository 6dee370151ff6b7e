/*
 * Holds two reusable RowScope composable lambdas that put the labels "退出" (exit) and "继续"
 * (continue) inside buttons.
 */
package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// TextButton 的文字内容
object TextButtonContent {
    val exitButton: @Composable RowScope.() -> Unit = {
        Text("退出")
    }

    val continueButton: @Composable RowScope.() -> Unit = {
        Text("继续")
    }
}
