/*
 * Immutable snapshot of the forgot-password screen: four text inputs, two busy flags, the resend
 * countdown, error text and two success flags. The view model replaces it whole with Kotlin copy
 * calls. The companion copy lets Java reducers rebuild it by passing every field plus a bitmask
 * that picks which fields come from the old state.
 */
package app.forgotpassword

import app.base.UiState

data class ForgotPasswordUiState(
    val phoneNumber: String,
    val verificationCode: String,
    val newPassword: String,
    val confirmNewPassword: String,
    val isResetButtonEnabled: Boolean,
    val isSendingCode: Boolean,
    val isLoading: Boolean,
    val countdownSeconds: Int,
    val error: String?,
    val sendCodeSuccess: Boolean,
    val resetSuccess: Boolean
) : UiState {
    /**
     * Both aliases are computed on each read, so they always match confirmNewPassword and
     * isResetButtonEnabled.
     */
    val confirmPassword: String get() = confirmNewPassword
    val canSubmit: Boolean get() = isResetButtonEnabled

    companion object {
        /**
         * copy as the Java reducers call it: the fields up to sendCodeSuccess in order, then a
         * mask whose set bit i keeps field i as it is in [state] (resetSuccess is always kept).
         */
        @JvmStatic
        fun copy(
            state: ForgotPasswordUiState,
            phoneNumber: String?,
            verificationCode: String?,
            newPassword: String?,
            confirmNewPassword: String?,
            isResetButtonEnabled: Boolean,
            isSendingCode: Boolean,
            isLoading: Boolean,
            countdownSeconds: Int,
            error: String?,
            sendCodeSuccess: Boolean,
            mask: Int,
        ): ForgotPasswordUiState {
            // Field i is kept when bit i of mask is set. For example, mask 959 (1023 minus 64)
            // clears only bit 6, so only isLoading takes the passed value and every other field is
            // kept.
            fun keep(field: Int) = mask and (1 shl field) != 0
            // A String field whose bit is clear is read from its argument with !!, so passing null
            // there throws NullPointerException. resetSuccess is not listed, so it carries over
            // unchanged.
            return state.copy(
                phoneNumber = if (keep(0)) state.phoneNumber else phoneNumber!!,
                verificationCode = if (keep(1)) state.verificationCode else verificationCode!!,
                newPassword = if (keep(2)) state.newPassword else newPassword!!,
                confirmNewPassword = if (keep(3)) state.confirmNewPassword else confirmNewPassword!!,
                isResetButtonEnabled = if (keep(4)) state.isResetButtonEnabled else isResetButtonEnabled,
                isSendingCode = if (keep(5)) state.isSendingCode else isSendingCode,
                isLoading = if (keep(6)) state.isLoading else isLoading,
                countdownSeconds = if (keep(7)) state.countdownSeconds else countdownSeconds,
                error = if (keep(8)) state.error else error,
                sendCodeSuccess = if (keep(9)) state.sendCodeSuccess else sendCodeSuccess,
            )
        }
    }
}
