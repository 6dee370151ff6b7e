/*
 * Composable lambda that fills all available space, inset by the PaddingValues it receives. Inside
 * that Box it calls b0_2.a once with fixed title and description strings and the outlined mail
 * icon, and draws nothing else itself.
 */
package app.ui.notice

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MailOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val NoMessagesPlaceholder: @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(Modifier.fillMaxSize().padding(paddingValues)) {
        io.ktor.utils.io.b0_2.a(
            title = "\u6682\u65f6\u6ca1\u6709\u6d88\u606f",
            icon = Icons.Outlined.MailOutline,
            description = "\u6709\u65b0\u901a\u77e5\u65f6\u4f1a\u663e\u793a\u5728\u8fd9\u91cc",
        )
    }
}
