/*
 * Builds a new settings state whose toast shows the throwable's message, or, when that is null, a
 * fixed Chinese fallback: kind 0 gives the binding-failure text, any other kind the
 * unbinding-failure text.
 */
package app.feedback

class BindResultUpdater(private val throwable: Throwable, private val kind: Int): Function1<SettingsUiState, SettingsUiState> {
    override operator fun invoke(state: SettingsUiState): SettingsUiState {
        when (this.kind) {
            0 -> return state.copy(toastMessage = this.throwable.message ?: "微信绑定失败")
            else -> return state.copy(toastMessage = this.throwable.message ?: "解绑失败")
        }
    }
}
