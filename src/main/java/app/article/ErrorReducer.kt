/*
 * Builds error-state updates for many screens. An ErrorReducer holds a caught Throwable and a
 * numeric kind. When invoked with the current state, it casts that state to the UI state type the
 * kind selects. It then returns a copy with busy flags cleared and an error message set. The state
 * goes in and comes out typed as Any, so the caller must pass a state of the matching type for the
 * chosen kind. Most messages come from t_2.V(error); a few put a fixed prefix before error.message
 * or fall back to fixed text when the message is null.
 */
package app.article

import app.ble.ConnectionState
import app.competition.CompetitionUiState
import app.competition2.CreateCompetitionUiState
import app.devices.MyDevicesUiState
import app.devices.UpdateStatus
import app.feedback.SettingsUiState
import app.forgotpassword.ForgotPasswordUiState
import app.login.LoginUiState
import app.profile.ui.TrainingStatisticsUiState
import app.profile2.ProfileUiState
import app.register.RegisterUiState
import app.galdelin.GaldeLinUiState
import io.ktor.util.t_2

/**
 * Works as a function from state to new state, so an instance can be passed wherever a (Any) ->
 * Any updater is taken; both properties are fixed at construction.
 */
class ErrorReducer(
    val error: Throwable,
    val kind: Int,
) : (Any) -> Any {
    /**
     * A kind paired with a state of another type throws ClassCastException from the cast. Every
     * kind outside 0 to 28, negative ones included, reaches the else branch and needs a
     * SettingsUiState.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(state: Any): Any = when (kind) {
        // When error.message is null, the string template inserts the text "null" after the
        // prefix.
        0 -> (state as ArticleUiState).copy(
            isLoading = false,
            error = "加载失败: ${error.message}",
        )
        1 -> (state as RegisterUiState).copy(
            isLoading = false,
            error = t_2.V(error),
        )
        2 -> (state as RegisterUiState).copy(
            error = t_2.V(error),
        )
        3 -> (state as GaldeLinUiState).copy(
            isScanning = false,
            error = "扫描失败: ${error.message}",
        )
        // Besides setting the message, clears the pending device address and sets the connection
        // state to ERROR, so the screen leaves its connecting state.
        4 -> (state as GaldeLinUiState).copy(
            connectingDeviceAddress = null,
            isConnecting = false,
            connectionState = ConnectionState.ERROR,
            error = "连接失败: ${error.message}",
        )
        5 -> (state as GaldeLinUiState).copy(
            connectingDeviceAddress = null,
            isConnecting = false,
            connectionState = ConnectionState.ERROR,
            error = "连接失败: ${error.message}",
        )
        6 -> (state as GaldeLinUiState).copy(
            isScanning = false,
            error = "扫描失败: ${error.message}",
        )
        // Uses error.message directly, with fixed fallback text only when it is null, and sets
        // loggedIn to true.
        7 -> (state as TrainingStatisticsUiState).copy(
            isLoading = false,
            error = error.message ?: "加载失败",
            loggedIn = true,
        )
        8 -> (state as CompetitionUiState).copy(
            isLoading = false,
            error = t_2.V(error),
        )
        9 -> (state as CreateCompetitionUiState).copy(
            isLoading = false,
            error = t_2.V(error),
        )
        10 -> (state as CreateCompetitionUiState).copy(
            isLoading = false,
            error = t_2.V(error),
        )
        11 -> (state as CreateCompetitionUiState).copy(
            isLoading = false,
            error = t_2.V(error),
        )
        12 -> (state as ForgotPasswordUiState).copy(
            isSendingCode = false,
            error = t_2.V(error),
        )
        13 -> (state as ForgotPasswordUiState).copy(
            isLoading = false,
            error = t_2.V(error),
        )
        14 -> (state as LoginUiState).copy(
            isLoading = false,
            error = t_2.V(error),
        )
        15 -> (state as LoginUiState).copy(
            sendingCode = false,
            error = t_2.V(error),
        )
        16 -> (state as LoginUiState).copy(
            isLoading = false,
            error = t_2.V(error),
        )
        17 -> (state as LoginUiState).copy(
            isLoading = false,
            error = t_2.V(error),
        )
        18 -> (state as LoginUiState).copy(
            isLoading = false,
            error = t_2.V(error),
        )
        19 -> (state as ProfileUiState).copy(
            isLoading = false,
            error = t_2.V(error),
        )
        20 -> (state as ProfileUiState).copy(
            error = t_2.V(error),
            isChangingPassword = false,
        )
        // Puts the message in passwordChangeError and leaves the general error field as it was.
        21 -> (state as ProfileUiState).copy(
            isChangingPassword = false,
            isLoading = false,
            passwordChangeError = t_2.V(error),
        )
        22 -> (state as ProfileUiState).copy(
            error = t_2.V(error),
            isChangingPassword = false,
        )
        23 -> (state as ProfileUiState).copy(
            isLoading = false,
            error = t_2.V(error),
        )
        24 -> (state as ProfileUiState).copy(
            error = t_2.V(error),
            isChangingPassword = false,
        )
        25 -> (state as ProfileUiState).copy(
            isLoading = false,
            error = t_2.V(error),
        )
        // Sets phase to UpdateStatus.Error as well as clearing busy.
        26 -> (state as MyDevicesUiState).copy(
            phase = UpdateStatus.Error,
            error = t_2.V(error),
            busy = false,
        )
        27 -> (state as MyDevicesUiState).copy(
            error = t_2.V(error),
            busy = false,
        )
        // Sets only the error, leaving busy and phase untouched.
        28 -> (state as MyDevicesUiState).copy(
            error = t_2.V(error),
        )
        else -> (state as SettingsUiState).copy(
            deleteError = error.message ?: "注销账号失败",
        )
    }
}
