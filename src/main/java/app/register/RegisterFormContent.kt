package app.register

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.agreement.AgreementText
import app.theme.AppColors
import app.ui.QuietFormColumn
import app.ui.quietFieldShape
import app.ui.quietTextFieldColors

/**
 * A stateless form: every field and the checkbox show values from state, and each edit or click is
 * reported through onInput. The form changes nothing itself until state comes back updated.
 * Agreement link clicks go to onAgreementClick instead.
 */
@Composable
fun RegisterFormContent(
    paddingValues: PaddingValues,
    state: RegisterUiState,
    onInput: (RegisterInputEvent) -> Unit,
    onAgreementClick: (String) -> Unit,
) {
    Column(
        modifier = io.ktor.utils.io.b0_2.J(
            no.nordicsemi.android.ble.e_2.Y(Modifier.fillMaxSize().padding(paddingValues)),
            io.ktor.utils.io.b0_2.E(),
        ).padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // spacedBy also applies around the spacer children. The first field therefore sits 8 + 12
        // = 20dp below the top.
        QuietFormColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            io.ktor.util.t_2.z(Modifier.height(8.dp))
            io.ktor.utils.io.b0_2.j(
                value = state.phoneNumber,
                onValueChange = { onInput(PhoneNumberChanged(it)) },
                label = "请输入手机号码",
            )
            // The code field is built inline because it carries the send-code trailing button.
            // KeyboardType.Number only picks the keyboard and does not filter characters.
            OutlinedTextField(
                value = state.verificationCode,
                onValueChange = { onInput(VerificationCodeChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(text = "请输入验证码") },
                trailingIcon = { SendCodeButton(state, onInput) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                shape = quietFieldShape,
                colors = quietTextFieldColors(),
            )
            // The two password fields emit separate events, and this composable never compares
            // them.
            no.nordicsemi.android.ble.e_2.n(
                value = state.password,
                onValueChange = { onInput(PasswordChanged(it)) },
                label = "请输入密码",
            )
            no.nordicsemi.android.ble.e_2.n(
                value = state.confirmPassword,
                onValueChange = { onInput(ConfirmPasswordChanged(it)) },
                label = "请再次输入密码",
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = state.isAgreed,
                    onCheckedChange = { onInput(AgreementChanged(it)) },
                    colors = CheckboxDefaults.colors(
                        checkedColor = AppColors.Primary,
                        uncheckedColor = AppColors.Outline,
                    ),
                )
                io.ktor.util.t_2.z(Modifier.width(4.dp))
                AgreementText(onAgreementClick)
            }
            io.ktor.util.t_2.z(Modifier.height(8.dp))
            // The enabled and loading flags come only from state, and the form runs no checks of
            // its own before RegisterClicked.
            no.nordicsemi.android.ble.e_2.d(
                "注册",
                { onInput(RegisterClicked) },
                Modifier.fillMaxWidth(),
                state.isSubmitEnabled,
                state.isLoading,
                48.dp,
            )
            io.ktor.util.t_2.z(Modifier.height(24.dp))
        }
    }
}
