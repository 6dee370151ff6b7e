/*
 * Lays out three password inputs in a column, each bound to its own state and disabled while
 * loading, and shows the current error message below them when one is set. Every edit writes the
 * new text and clears the error at once, so a stale validation message disappears as soon as the
 * user types.
 */
package app.profile2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun PasswordFormContent(
    loading: Boolean,
    oldPasswordState: MutableState<String>,
    errorMessage: MutableState<String?>,
    newPasswordState: MutableState<String>,
    confirmPasswordState: MutableState<String>,
) {
    Column(modifier = Modifier) {
        // This one flag locks all three inputs while loading is true.
        val enabled = !loading
        no.nordicsemi.android.ble.e_2.n(
            value = oldPasswordState.value,
            onValueChange = remember {
                { value: String ->
                    oldPasswordState.value = value
                    errorMessage.value = null
                }
            },
            label = "原密码",
            placeholder = "请输入原密码",
            enabled = enabled,
        )
        io.ktor.util.t_2.z(Modifier.height(12.dp))
        no.nordicsemi.android.ble.e_2.n(
            value = newPasswordState.value,
            onValueChange = remember {
                { value: String ->
                    newPasswordState.value = value
                    errorMessage.value = null
                }
            },
            label = "新密码",
            placeholder = "请输入 4-40 位新密码",
            enabled = enabled,
        )
        io.ktor.util.t_2.z(Modifier.height(12.dp))
        no.nordicsemi.android.ble.e_2.n(
            value = confirmPasswordState.value,
            onValueChange = remember {
                { value: String ->
                    confirmPasswordState.value = value
                    errorMessage.value = null
                }
            },
            label = "确认新密码",
            placeholder = "请再次输入新密码",
            enabled = enabled,
        )
        // Copying the value into a local lets the null check smart-cast it, which a direct
        // MutableState property read does not allow.
        val error = errorMessage.value
        if (error != null) {
            io.ktor.util.t_2.z(Modifier.height(8.dp))
            Text(
                text = error,
                color = MaterialTheme.colorScheme.error,
                fontSize = 13.sp,
            )
        }
    }
}
