/*
 * Validates the password fields and either stores the message of the first broken rule in
 * errorState or passes the old and new passwords to payload.
 */
package app.profile2

import androidx.compose.runtime.MutableState

internal class PasswordActionHandler(
    private val payload: (String, String) -> Unit,
    private val oldPasswordState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val newPasswordState: MutableState<String>,
    private val confirmPasswordState: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        val oldPassword = oldPasswordState.value
        val newPassword = newPasswordState.value
        // The first match wins: a 3-character old password reports only its length, even if the
        // confirmation also differs. On success the return skips this assignment, so errorState
        // keeps its previous value.
        errorState.value = when {
            oldPassword.length < 4 -> "原密码长度不能少于 4 位"
            newPassword.length !in 4..40 -> "新密码长度需为 4-40 位"
            newPassword != confirmPasswordState.value -> "两次输入的新密码不一致"
            newPassword == oldPassword -> "新密码不能与原密码相同"
            else -> {
                payload(oldPassword, newPassword)
                return
            }
        }
    }
}
