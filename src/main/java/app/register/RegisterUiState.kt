/*
 * Immutable snapshot of the register form, which reducers replace by copying with one or more
 * fields changed. Three read-only aliases expose phoneNumber, countdownSeconds and
 * isRegisterButtonEnabled under shorter names. The companion copy takes every field at once, plus
 * a mask that chooses which fields to replace.
 */
package app.register

import app.base.UiState

data class RegisterUiState(
    val phoneNumber: String,
    val verificationCode: String,
    val password: String,
    val confirmPassword: String,
    val isAgreed: Boolean,
    val isRegisterButtonEnabled: Boolean,
    val isLoading: Boolean,
    val error: String?,
    val countdownSeconds: Int
) : UiState {
    /**
     * Aliases are computed on each access and take no part in equals, hashCode or the data-class
     * copy.
     */
    val phone: String get() = phoneNumber
    val countdown: Int get() = countdownSeconds
    val isSubmitEnabled: Boolean get() = isRegisterButtonEnabled

    companion object {
        /**
         * copy as the Java reducers call it: the fields in order, then a mask whose set bit i
         * keeps field i as it is in [state].
         */
        @JvmStatic
        fun copy(
            state: RegisterUiState,
            phoneNumber: String?,
            verificationCode: String?,
            password: String?,
            confirmPassword: String?,
            isAgreed: Boolean,
            isRegisterButtonEnabled: Boolean,
            isLoading: Boolean,
            error: String?,
            countdownSeconds: Int,
            mask: Int,
        ): RegisterUiState {
            // Bit order follows parameter order, from bit 0 for phoneNumber through bit 8 for
            // countdownSeconds; e.g. mask 0x1FE sets bits 1 to 8 and so replaces only phoneNumber.
            fun keep(field: Int) = mask and (1 shl field) != 0
            // A cleared bit for any of the four String fields needs a non-null argument, or !!
            // throws NullPointerException; error alone can be set to null.
            return state.copy(
                phoneNumber = if (keep(0)) state.phoneNumber else phoneNumber!!,
                verificationCode = if (keep(1)) state.verificationCode else verificationCode!!,
                password = if (keep(2)) state.password else password!!,
                confirmPassword = if (keep(3)) state.confirmPassword else confirmPassword!!,
                isAgreed = if (keep(4)) state.isAgreed else isAgreed,
                isRegisterButtonEnabled = if (keep(5)) state.isRegisterButtonEnabled else isRegisterButtonEnabled,
                isLoading = if (keep(6)) state.isLoading else isLoading,
                error = if (keep(7)) state.error else error,
                countdownSeconds = if (keep(8)) state.countdownSeconds else countdownSeconds,
            )
        }
    }
}
