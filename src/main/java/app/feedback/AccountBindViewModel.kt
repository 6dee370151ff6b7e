/*
 * Drives the account settings page: it holds SettingsUiState, turns each UpdateFormAction into a
 * state change, a server request or a one-shot effect, and exposes small wrappers that the
 * composables call. On creation it checks for a stored token, then loads the profile through
 * userInfo. WeChat binding goes through WxApiHolder and is guarded by wxLaunching plus the
 * isWechatBusy and wechatBound flags, while unbinding and account deletion go through
 * launchRequest. Logout clears cached user data and the session preferences before sending
 * LogoutComplete, which is also the effect sent when no token is found.
 */
package app.feedback

import app.article.SwitchedFunction
import app.base.BaseViewModel
import app.core.ApplicationHolder
import app.prefs.PendingBindStore
import app.session.userNickname
import app.session.userPhone
import app.session.userProfile
import app.wechat.WxApiHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update

// ── 账号与微信绑定页面 ViewModel ────────────────────────────────────────────────

class AccountBindViewModel : BaseViewModel<SettingsUiState, UpdateFormAction, Any>() {

    /**
     * The state starts with an empty string, every flag false and both nullable fields null, until
     * a successful profile response is merged in.
     */
    override fun createInitialState() =
        SettingsUiState("", false, false, false, false, false, false, null, null)

    init {
        // 先检查登录会话，再加载账号资料
        request({ handleLoginSession() })
        // CancelClicked is the event that fetches userInfo, so this line starts the profile load
        // right after the session check has been queued.
        onUiEvent(CancelClicked)
        // WeChat's answer to a bind request arrives on the app's event bus
        launchTask(SessionCleanupTask(this, 0))
    }

    fun onUiEvent(uiEvent: UpdateFormAction) {
        when (uiEvent) {
            // On success the response is merged into the current state through
            // SwitchedFunction(data, 18). On failure only isLoadingProfile is cleared, and every
            // other field keeps its value.
            CancelClicked -> request(
                block     = { RetrofitClient.apiService.userInfo() },
                onSuccess = { data ->
                    _uiState.update { SwitchedFunction(data, 18)(it) as SettingsUiState }
                },
                onError   = { _uiState.update { it.copy(isLoadingProfile = false) } }
            )

            InvitationCodeChanged -> {
                val s = (_uiState.value as SettingsUiState)
                // Taps are ignored while an unbind is running, when the account is already bound,
                // or while an auth launch is pending.
                if (s.isWechatBusy || s.wechatBound || wxLaunching) return

                val app = ApplicationHolder.application
                WxApiHolder.register(app)
                val api = WxApiHolder.api
                if (api == null || !api.isWXAppInstalled) {
                    sendEffect(ClickEvent); return
                }

                // Set before the request goes out, so a second tap in between hits the guard
                // above. Only the failure branch below clears it again.
                wxLaunching = true
                sendEffect(EventCallback)

                val launched = WxApiHolder.sendAuthRequest(app)
                if (!launched) {
                    wxLaunching = false
                    sendEffect(LaunchError); return
                }
            }

            EventEffect -> sendEffect(FinishEvent)

            GamePhase -> sendEffect(NetworkEvent)

            MaxChallengesChanged -> {
                // updateState sets isWechatBusy and both onSuccess and onError clear it, so this
                // guard drops further taps for as long as it is set.
                if ((_uiState.value as SettingsUiState).isWechatBusy) return
                launchRequest(
                    block       = { RetrofitClient.apiService.unbindWechat() },
                    onSuccess   = {
                        _uiState.update { it.copy(isWechatBusy = false, wechatBound = false) }
                    },
                    updateState = { it.copy(isWechatBusy = true) },
                    onError     = {
                        _uiState.update { it.copy(isWechatBusy = false) }
                        sendEffect(DialogRequested)
                    }
                )
            }

            ContestEvent -> {
                // Pending bind data and the cached nickname, phone and profile are cleared first,
                // so they are already empty when LogoutComplete is sent.
                PendingBindStore.clearPending()
                // 清除内存缓存
                userNickname = null
                userPhone    = null
                userProfile  = null

                // 清空本地保存的会话数据
                val editor = ApplicationHolder.application.sessionManager.prefs.edit()
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background.
                editor.clear()
                editor.apply()

                navigate(LogoutComplete)
            }

            CompetitionFormState -> sendEffect(BindGuideRequested)
            GattConstants -> sendEffect(LinkHintRequested)

            SubmitClicked -> {
                // Repeated delete taps are dropped while isDeleting is set. The task hides the confirm
                // dialog as the request starts; a refusal or an error shows in deleteError.
                if ((_uiState.value as SettingsUiState).isDeleting) return
                launchRequest(
                    block       = SessionCleanupTask(this, 1),
                    onError     = ErrorResultMapper(this, 2)
                )
            }

            DismissErrorRequested -> sendEffect(GalleryRequested)

            FormCallback -> sendEffect(NoItemEvent)
        }
    }

    // 正在拉起微信授权
    @Volatile var wxLaunching = false

    /** Without a stored session the page has no account to show: it goes to login. */
    private fun handleLoginSession() {
        if (ApplicationHolder.application.sessionManager.getToken() == null) navigate(LogoutComplete)
    }

    fun navigate(effect: Any) = sendEffect(effect)

    fun sendEvent(effect: Any) = sendEffect(effect)

    /** The privacy policy (true) or the terms (false) asked for from the page's rows. */
    val documentRequests = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    fun openDocument(isPrivacyPolicy: Boolean) {
        // tryEmit never suspends. The one-slot buffer can hold a request for a slow collector, but
        // the value is dropped when there is no collector or the buffer is already full.
        documentRequests.tryEmit(isPrivacyPolicy)
    }

    fun clearToastMessage() = updateUi { copy(toastMessage = null) }

    /** 退出登录 logs out at once; there is no dialog to close. */
    fun dismissLogoutDialog() = Unit

    fun logout() = onUiEvent(ContestEvent)

    fun deleteAccount() = onUiEvent(SubmitClicked)

    fun dismissDeleteAccountDialog() = updateUi { copy(showDeleteConfirm = false) }

    fun clearErrorMessage() = updateUi { copy(deleteError = null) }
}
