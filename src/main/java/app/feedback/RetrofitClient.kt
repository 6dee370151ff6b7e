package app.feedback

import app.remote.TokenRefresher
import app.remote.UserApiRequest
import data.remote.dto.UserInfo

/** The account page's requests: each refreshes the session once on 401, and a refused one throws with the server's message. */
object RetrofitClient {
    val apiService = AccountRequests

    object AccountRequests {
        suspend fun userInfo(): UserInfo = call(1) as UserInfo

        suspend fun unbindWechat() = call(2)

        suspend fun deleteAccount() = call(0)

        private suspend fun call(kind: Int): Any? {
            val response = TokenRefresher.retryWithTokenRefresh(UserApiRequest(1, null, kind))
            check(response.code == 0) { response.msg }
            return response.data
        }
    }
}
