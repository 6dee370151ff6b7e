package app.forgotpassword

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** An input of the forgot-password screen, handled by [ForgotPasswordViewModel.handleEvent]. */
interface ForgotPasswordUiEvent {
    /** The events under the names the screen sends them. */
    companion object {
        fun PhoneChanged(phone: String) = PhoneNumberChanged(phone)
        fun CodeChanged(code: String) = VerificationCodeChanged(code)
        fun NewPasswordChanged(password: String) = app.forgotpassword.NewPasswordChanged(password)
        fun ConfirmPasswordChanged(password: String) = ConfirmNewPasswordChanged(password)
        val Submit: ForgotPasswordUiEvent = EffectHandler.reset
    }
}

typealias UiEvent = ForgotPasswordUiEvent

/** The screen's buttons: send a code, reset the password, dismiss the error, leave. */
@Suppress("EnumEntryName")
enum class EffectHandler : UiEvent { sendCode, reset, cancel, back }

/** What the screen reacts to once the password is reset. */
enum class ForgotPasswordStatus { Success }

object UpgradeStatus {
    val resetSucceeded = ForgotPasswordStatus.Success
}

/** The verification-code field's placeholder. */
val verificationCodePlaceholder: @Composable () -> Unit = { Text("请输入验证码") }
