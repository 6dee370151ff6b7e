// Written for the register / forgot_password routes; waits in pending/ for app/register/ScreenContent.kt
// (tags 0 and 7, the send-code buttons) and app/article/ScreenLambda2.kt (cases 6-7, the reset form).
// Once those compile: JumpRopeScreens.JumpRopeScaffold(viewModel, onBack, onRegistered, onNavigate,
// composer, changed) = composer.call { RegisterScreen(...) }, io.ktor.utils.io.h0_2.m(onBack,
// onResetDone, viewModel, composer, changed) = composer.call { ForgotPasswordScreen(...) }, and
// io.ktor.utils.io.l(state, onEvent, modifier) = ForgotPasswordContent(state, onEvent, modifier).
package app.article

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.forgotpassword.ForgotPasswordUiEvent
import app.forgotpassword.ForgotPasswordUiState
import app.register.ScreenContent

/** The forgot-password form's send-code button ([ScreenContent] tag 7). */
@Composable
fun SendCodeButton(state: ForgotPasswordUiState, onEvent: (ForgotPasswordUiEvent) -> Unit) =
    ScreenContent(7, state, onEvent).invoke(currentComposer, 0)
