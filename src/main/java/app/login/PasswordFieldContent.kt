/*
 * Builds the password and SMS-code inputs of the login form. Both are AnimatedVisibilityScope
 * extensions, so they can only be called inside animated visibility content. Each reads its text
 * from LoginUiState and wraps every edit in a LoginEvent sent through onEvent.
 */
package app.login

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.theme.AppStyle

@Composable
internal fun AnimatedVisibilityScope.PasswordFieldContent(
    props: LoginUiState,
    onEvent: (LoginEvent) -> Unit,
) {
    val password = props.password
    // remember keyed on onEvent reuses the same lambda across recompositions until a new onEvent
    // is passed.
    val onValueChange = remember(onEvent) {
        { value: String -> onEvent(PasswordChanged(value)) }
    }
    no.nordicsemi.android.ble.e_2.n(password, onValueChange, Modifier, "密码")
}

@Composable
internal fun AnimatedVisibilityScope.SmsCodeFieldContent(
    props: LoginUiState,
    onEvent: (LoginEvent) -> Unit,
) {
    val smsCode = props.smsCode
    val modifier = Modifier.fillMaxWidth()
    val shape = AppStyle.FieldShape
    val colors = AppStyle.textFieldColors()
    // The number keyboard is only an input hint; the 4 to 6 character length is checked when the
    // login is submitted.
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
    val onValueChange = remember(onEvent) {
        { value: String -> onEvent(SmsCodeChanged(value)) }
    }
    // The trailing slot gets the full state and onEvent, so the send-code button can read state
    // and emit events itself.
    OutlinedTextField(
        value = smsCode,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = { Text(text = "验证码") },
        trailingIcon = { SendSmsCodeButton(props, onEvent) },
        keyboardOptions = keyboardOptions,
        singleLine = true,
        shape = shape,
        colors = colors,
    )
}
