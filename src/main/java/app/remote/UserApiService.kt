/*
 * Sends user-account requests (password, SMS and WeChat login, WeChat mobile binding,
 * registration, SMS codes, password reset, token refresh) as JSON POSTs through one shared client
 * and returns the decoded server envelope. Most methods decode the response directly into
 * ApiResponse of their payload type, letting the declared return type pick the target of the
 * generic body() call. WeChat login is different: its data is first read as a raw JsonElement,
 * because its shape depends on the response code. It is then either mapped to a WechatLoginResult
 * by toWechatLoginResult or reduced to a code-0 LoginResponse. The object keeps no mutable state
 * of its own, so calls need no ordering, apart from a NeedBindMobile result leading to
 * bindWechatMobile.
 */
package app.remote

import android.util.Log
import data.remote.dto.ApiResponse
import data.remote.dto.BindWechatMobileRequest
import data.remote.dto.LoginPhoneRequest
import data.remote.dto.LoginResponse
import data.remote.dto.LoginSmsRequest
import data.remote.dto.RefreshTokenData
import data.remote.dto.RefreshTokenRequest
import data.remote.dto.RegisterRequest
import data.remote.dto.ResetPasswordByCodeRequest
import data.remote.dto.SendForgotCodeRequest
import data.remote.dto.SendSmsCodeRequest
import data.remote.dto.SendSmsCodeResponse
import data.remote.dto.UserInfo
import data.remote.dto.WechatLoginRequest
import data.remote.dto.WechatNeedBindData
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * 用户域 API 服务（client/v1/user）。
 *
 * 公开接口：loginPhone、loginSms、sendSmsCode、register、sendForgotPasswordCode、resetPasswordByCode、
 * loginWechat、bindWechatMobile、refreshToken。
 *
 * 密码登录使用 client/v1/user/login_password。
 */
object UserApiService {

    /**
     * Taken once from HttpClientHolder when the object initialises, so every request here and
     * every caller of getAuthProvider shares this same instance.
     */
    val client = HttpClientHolder.client

    /** The shared client that carries the bearer-authenticated user requests. */
    fun getAuthProvider() = client

    /** 解析 `loginWechat` 响应时使用的通用 JSON 解码器（忽略未知字段）。 */
    private val json: Json = Json { ignoreUnknownKeys = true }

    /** 请求 path 常量。 */
    private object Paths {
        /** 账号密码登录。 */
        const val LOGIN_PASSWORD = "client/v1/user/login_password"
        /** 手机验证码登录。 */
        const val LOGIN_SMS = "client/v1/user/login_sms"
        /** 微信登录。 */
        const val LOGIN_WECHAT = "client/v1/user/login_wechat"
        /** 微信账号绑定手机号。 */
        const val BIND_WECHAT_MOBILE = "client/v1/user/bind_wechat_mobile"
        /** 注册。 */
        const val REGISTER = "client/v1/user/register"
        /** 发送短信验证码。 */
        const val SEND_CODE = "client/v1/user/send_code"
        /** 发送「忘记密码」短信验证码。 */
        const val SEND_FORGOT_CODE = "client/v1/user/send_forgot_code"
        /** 凭短信验证码重置密码。 */
        const val RESET_PASSWORD = "client/v1/user/reset_password"
        /** 刷新 Token。 */
        const val REFRESH_TOKEN = "client/v1/user/refresh_token"
    }

    /**
     * 微信登录。
     *
     * - 服务端 `code == 0`：data 为 [LoginResponse]，返回 `LoggedIn`。
     * - 服务端 `code == 40021`：该微信账号未绑定手机号，返回 `NeedBindMobile`，需先 [bindWechatMobile]。
     * - 其余业务错误：返回 `Failed`，message 优先用服务端 `msg`，为空时用兜底文案。
     */
    suspend fun loginWechat(request: WechatLoginRequest): WechatLoginResult {
        // Logs only the channel field; the rest of the request is not written out.
        Log.d("UserApiService", "loginWechat channel=${request.channel}")
        // Decoding data as JsonElement defers the choice between LoginResponse and
        // WechatNeedBindData until the code is known.
        val response: ApiResponse<JsonElement> = client.post(Paths.LOGIN_WECHAT) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
        // Both this method and wechatLoginResponse post to the same path; they differ only in how
        // the raw data is converted.
        return toWechatLoginResult(response)
    }

    /**
     * 微信登录，响应原样交给调用方：code 为 0 时 data 为 [LoginResponse]，否则不带 data。
     */
    suspend fun wechatLoginResponse(request: WechatLoginRequest): ApiResponse<LoginResponse> {
        val response: ApiResponse<JsonElement> = client.post(Paths.LOGIN_WECHAT) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
        // Data is decoded only when code is 0, so any payload sent with another code, such as the
        // 40021 bind data, is dropped and the returned data is null. A code-0 payload that does
        // not fit LoginResponse makes decodeFromJsonElement throw, and the exception reaches the
        // caller.
        val data = response.data?.takeIf { response.code == 0 }?.let { json.decodeFromJsonElement<LoginResponse>(it) }
        // Code, msg and error are copied through unchanged, so callers can still branch on the
        // code.
        return ApiResponse(response.code, response.msg, data, response.error)
    }

    /**
     * 微信账号绑定手机号。在 `loginWechat` 返回 code=40021 后调用，响应原样交给调用方。
     */
    suspend fun bindWechatMobile(request: BindWechatMobileRequest): ApiResponse<LoginResponse> {
        // Logs the mobile number but not the other request fields.
        Log.d("UserApiService", "bindWechatMobile mobile=${request.mobile}")
        return client.post(Paths.BIND_WECHAT_MOBILE) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    /**
     * 手机 + 密码登录。
     */
    suspend fun loginPhone(request: LoginPhoneRequest): ApiResponse<LoginResponse> {
        // 请求内含密码，不写入日志
        Log.d("UserApiService", "loginPhone request")
        // The envelope is decoded as-is; whether code signals success is left to the caller to
        // check.
        return client.post(Paths.LOGIN_PASSWORD) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    /**
     * 手机 + 短信验证码登录。
     */
    suspend fun loginSms(request: LoginSmsRequest): ApiResponse<LoginResponse> {
        // 请求内含验证码，不写入日志
        Log.d("UserApiService", "loginSms request")
        return client.post(Paths.LOGIN_SMS) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    /**
     * 用 Refresh Token 换新 Access Token，响应原样交给调用方。
     */
    suspend fun refreshToken(refreshToken: String): ApiResponse<RefreshTokenData> {
        Log.d("UserApiService", "refreshToken request")
        // The call does not read or store any token itself; the caller passes the refresh token in
        // and handles the returned RefreshTokenData.
        return client.post(Paths.REFRESH_TOKEN) {
            contentType(ContentType.Application.Json)
            // Wraps the bare token string in RefreshTokenRequest so that it is sent as a JSON
            // object rather than a plain string.
            setBody(RefreshTokenRequest(refreshToken))
        }.body()
    }

    /**
     * 注册
     */
    suspend fun register(request: RegisterRequest): ApiResponse<UserInfo> {
        Log.d("UserApiService", "register request: mobile=${request.mobile}")
        // Keeping the HttpResponse in a variable and calling body() afterwards has the same effect
        // as the chained form used in the other methods.
        val response = client.post(Paths.REGISTER) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return response.body()
    }

    /**
     * 发送短信验证码
     */
    suspend fun sendSmsCode(request: SendSmsCodeRequest): ApiResponse<SendSmsCodeResponse> {
        Log.d("UserApiService", "sendSmsCode request: $request")
        val response = client.post(Paths.SEND_CODE) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return response.body()
    }

    /**
     * 发送「忘记密码」短信验证码。
     */
    suspend fun sendForgotPasswordCode(request: SendForgotCodeRequest): ApiResponse<Unit> {
        Log.d("UserApiService", "sendForgotPasswordCode request: $request")
        return client.post(Paths.SEND_FORGOT_CODE) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    /**
     * 凭短信验证码重置密码。
     */
    suspend fun resetPasswordByCode(request: ResetPasswordByCodeRequest): ApiResponse<Unit> {
        Log.d("UserApiService", "resetPasswordByCode request")
        // Like the send-code call, this endpoint decodes to ApiResponse<Unit>, so only code, msg
        // and error are useful to the caller.
        return client.post(Paths.RESET_PASSWORD) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    /**
     * 把 `loginWechat` 的 `ApiResponse<JsonElement>` 折算成 `WechatLoginResult`。
     *
     * - `code == 0` 且 data 可解析为 [LoginResponse] → LoggedIn；data 为空 → Failed（兜底「登录失败」）。
     * - `code == 40021` → NeedBindMobile（data 为空时使用默认 [WechatNeedBindData]）。
     * - 其它 → Failed；message 为空时回退到「微信登录失败」文案。
     */
    private fun toWechatLoginResult(response: ApiResponse<JsonElement>): WechatLoginResult {
        val code = response.code
        val message = response.msg
        val data = response.data

        // Example: code 0 with null data gives Failed(0, msg), or Failed(0, "登录失败") when msg is
        // blank. Code 500 with a blank msg gives Failed(500, "微信登录失败").
        return when (code) {
            0 -> {
                val parsed = data
                    ?.let { json.decodeFromJsonElement<LoginResponse>(it) }
                // A null here only means data was absent; malformed data throws during decoding
                // instead of reaching this check.
                if (parsed != null) {
                    LoggedIn(parsed)
                } else {
                    Failed(code, message.ifBlank { "登录失败" })
                }
            }

            // 微信账号未绑定手机号
            40021 -> {
                // When data is null, a default-constructed WechatNeedBindData is used, so a
                // NeedBindMobile result always carries a non-null value.
                val parsed = data
                    ?.let { json.decodeFromJsonElement<WechatNeedBindData>(it) }
                    ?: WechatNeedBindData()
                // The message is passed on as-is, even when it is blank, unlike the two Failed
                // branches, which substitute fallback text.
                NeedBindMobile(parsed, message)
            }

            else -> Failed(
                code = code,
                message = message.ifBlank { "微信登录失败" }
            )
        }
    }
}
