package reducers

import app.feedback.SettingsUiState
import data.remote.dto.UserInfo

/** Applies the account's user info to the account page's state (kind 18): its phone and WeChat binding. */
class UserInfoReducer(private val data: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        val info = data as UserInfo
        return (state as SettingsUiState).copy(mobile = info.mobile, wechatBound = info.wechatBound, isLoadingProfile = false)
    }
}
