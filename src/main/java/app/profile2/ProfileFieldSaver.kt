/*
 * Turns one edited field value into a single-field UpdateUserProfile: kind picks the field and the
 * cast, the view model's updateProfile receives it, then isSubmitting is set to false.
 */
package app.profile2

import androidx.compose.runtime.MutableState

class ProfileFieldSaver(
    private val viewModel: ProfileViewModel,
    private val isSubmitting: MutableState<Boolean>,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // A value of the wrong type throws ClassCastException before any update or reset.
        when (kind) {
            0 -> {
                val nextValue = value as String
                viewModel.updateProfile(UpdateUserProfile(nickname = nextValue))
                isSubmitting.value = false
            }
            1 -> {
                val nextValue = value as Int
                viewModel.updateProfile(UpdateUserProfile(gender = nextValue))
                isSubmitting.value = false
            }
            2 -> {
                val nextValue = value as Int
                // Height arrives as an Int and is widened, so 175 becomes 175.0.
                viewModel.updateProfile(UpdateUserProfile(height = nextValue.toDouble()))
                isSubmitting.value = false
            }
            else -> {
                val nextValue = value as Double
                viewModel.updateProfile(UpdateUserProfile(weight = nextValue))
                isSubmitting.value = false
            }
        }
    }
}
