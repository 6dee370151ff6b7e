// Bridges: the app's form composables under the R8 package-level names decompiled screens call
// (they stand in this package only by R8's naming; no ktor code).
package io.ktor.utils.io

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.PhoneField
import app.forgotpassword.ForgotPasswordContent
import app.forgotpassword.ForgotPasswordUiEvent
import app.forgotpassword.ForgotPasswordUiState

/** The app's PhoneField. */
@Composable
fun j(value: String, onValueChange: (String) -> Unit, placeholder: String, enabled: Boolean = true, modifier: Modifier = Modifier) =
    PhoneField(value, onValueChange, placeholder, modifier, enabled)

/** The forgot-password screen's form ([ForgotPasswordContent]). */
@Composable
fun l(state: ForgotPasswordUiState, onEvent: (ForgotPasswordUiEvent) -> Unit, modifier: Modifier) =
    ForgotPasswordContent(state, onEvent, modifier)
