/*
 * Sends the signed-in user's account requests (delete account, read profile, unbind WeChat)
 * through UserApiService.client, each with a bearer token. An instance can also run as a suspend
 * block that picks one request by kind.
 */
package app.remote

import android.util.Log
import app.core.ApplicationHolder
import app.ui.training.TrainingComposables
import data.remote.dto.ApiResponse
import data.remote.dto.UserInfo
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.http.HttpHeaders
import kotlin.coroutines.Continuation

/**
 * The account requests; as a suspend block (SessionCleanupTask's form) it runs the one [kind]
 * selects: 0 deleteAccount, 1 getUserInfo, 2 unbindWechat.
 */
class UserApiRequest(
    private val arity: Int = 0,
    private val continuation: Continuation<*>? = null,
    private val kind: Int = 0,
) : suspend () -> ApiResponse<*> {
    /**
     * Any kind other than 0 or 1, such as 2 or 7, falls through to unbindWechat.
     */
    override suspend fun invoke(): ApiResponse<*> = when (kind) {
        0 -> deleteAccount()
        1 -> getUserInfo()
        else -> unbindWechat()
    }


    suspend fun deleteAccount(): ApiResponse<Unit> {
        // The token is taken from userNickname first and falls back to the session manager.
        // If both are null, it throws before any request is sent.
        val token = TrainingComposables.userNickname ?: ApplicationHolder.getApplication().sessionManager.getToken()
            ?: throw IllegalStateException("未登录，无法注销账号")

        Log.d("UserApiService", "deleteAccount request")

        // The reply body is decoded as a response wrapper with no payload.
        return UserApiService.client.delete("client/v1/user/account") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }.body()
    }

    suspend fun getUserInfo(): ApiResponse<UserInfo> {
        // The token lookup is the same as in deleteAccount and only the exception message differs,
        // so a missing token stops the call before any network use.
        val token = TrainingComposables.userNickname ?: ApplicationHolder.getApplication().sessionManager.getToken()
            ?: throw IllegalStateException("未登录，无法获取用户信息")

        Log.d("UserApiService", "getUserInfo request")

        return UserApiService.client.get("client/v1/user/info") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }.body()
    }

    suspend fun unbindWechat(): ApiResponse<UserInfo> {
        val token = TrainingComposables.userNickname ?: ApplicationHolder.getApplication().sessionManager.getToken()
            ?: throw IllegalStateException("未登录，无法解绑微信")

        Log.d("UserApiService", "unbindWechat")

        // This is a POST with only the Authorization header and no body, and the reply is decoded
        // as UserInfo.
        return UserApiService.client.post("client/v1/user/unbind_wechat") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }.body()
    }
}
