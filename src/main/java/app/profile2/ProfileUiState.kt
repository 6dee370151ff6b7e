/*
 * Holds the profile screen's state (user info, loading and error flags, three region lists and
 * password-change status) as an immutable UiState, with a static copy that rebuilds it from
 * positional arguments plus a keep mask.
 */
package app.profile2

import app.base.UiState
import data.remote.dto.Region
import data.remote.dto.UserInfo

// UI状态
data class ProfileUiState(
    val userInfo: UserInfo?,
    val isLoading: Boolean,
    val error: String?,
    val provinces: List<Region>,
    val cities: List<Region>,
    val districts: List<Region>,
    val isLoadingRegions: Boolean,
    val isChangingPassword: Boolean,
    val passwordChangeSuccess: Boolean,
    val passwordChangeError: String?,
    val changePasswordToast: String?
) : UiState {
    companion object {
        /**
         * copy as the decompiled Java mappers call it: every field given in order, and a [mask]
         * whose set bit i (bit 0 being userInfo) keeps field i as it is in [state].
         */
        @JvmStatic
        fun copy(
            state: ProfileUiState,
            userInfo: UserInfo?,
            isLoading: Boolean,
            error: String?,
            provinces: List<Region>?,
            cities: List<Region>?,
            districts: List<Region>?,
            isLoadingRegions: Boolean,
            isChangingPassword: Boolean,
            passwordChangeSuccess: Boolean,
            passwordChangeError: String?,
            changePasswordToast: String?,
            mask: Int,
        ): ProfileUiState {
            // Infix and binds tighter than !=, so this tests one masked bit; e.g. mask 6 (bits 1
            // and 2) keeps isLoading and error from state and takes the other nine fields from the
            // arguments.
            fun keep(field: Int) = mask and (1 shl field) != 0
            // A list argument passed as null while its bit is clear throws NullPointerException at
            // !!; with the bit set the null is never read.
            return ProfileUiState(
                userInfo = if (keep(0)) state.userInfo else userInfo,
                isLoading = if (keep(1)) state.isLoading else isLoading,
                error = if (keep(2)) state.error else error,
                provinces = if (keep(3)) state.provinces else provinces!!,
                cities = if (keep(4)) state.cities else cities!!,
                districts = if (keep(5)) state.districts else districts!!,
                isLoadingRegions = if (keep(6)) state.isLoadingRegions else isLoadingRegions,
                isChangingPassword = if (keep(7)) state.isChangingPassword else isChangingPassword,
                passwordChangeSuccess = if (keep(8)) state.passwordChangeSuccess else passwordChangeSuccess,
                passwordChangeError = if (keep(9)) state.passwordChangeError else passwordChangeError,
                changePasswordToast = if (keep(10)) state.changePasswordToast else changePasswordToast,
            )
        }
    }
}
