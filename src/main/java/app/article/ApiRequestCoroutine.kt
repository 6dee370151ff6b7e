/*
 * Runs one of several network operations as a suspend block, chosen by an integer kind that comes
 * with one untyped payload. Kinds 0, 8 and the fallback fetch through service objects and report
 * the outcome to a view model by dispatching a mapper or reducer. Kinds 2 to 7 build a Ktor
 * request themselves, add a Bearer token header, execute it through an HttpStatement and decode
 * the body into an ApiResponse. Five of those six look up the token the same way and throw
 * IllegalStateException before sending anything if no token is found.
 */
package app.article

import android.util.Log
import app.competition2.CompetitionFormViewModel
import app.core.ApplicationHolder
import app.devices.BindingReducer
import app.devices.MyDevicesViewModel
import app.devices.StateMapper
import app.events.CompetitionListReducer
import app.remote.ArticleApiService
import app.remote.CommonUtils
import app.remote.CompetitionApiService
import app.remote.FirmwareApiService
import app.remote.ScopeHolder
import app.remote.TrainingToken
import app.remote.UserApiService
import data.remote.dto.ApiResponse
import data.remote.dto.ChangePasswordRequest
import data.remote.dto.FirmwareToggleResult
import data.remote.dto.CreateCompetitionRequest
import data.remote.dto.CreateTrainingRecordRequest
import data.remote.dto.OnlineCompetition
import data.remote.dto.TrainingRecordDto
import data.remote.dto.UpdateUserProfileRequest
import data.remote.dto.UploadImageResponse
import data.remote.dto.UserInfo
import data.remote.dto.WechatLoginRequest
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.io.File
import io.ktor.utils.io.jvm.javaio.a

/**
 * Suspend block that runs one of the app's API requests, selected by [kind],
 * with [payload] as its input. Request kinds return the decoded `ApiResponse`,
 * the others return Unit.
 */
class ApiRequestCoroutine(
    private val kind: Int,
    private val payload: Any,
) : suspend () -> Any {
    /** The block as decompiled Java builds it: payload, the (unused) continuation, kind. */
    constructor(payload: Any, continuation: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind, payload)

    /**
     * Each branch casts the payload to the type its method expects, so a payload that doesn't
     * match its kind fails with ClassCastException. Any kind outside 0 to 8, negative ones
     * included, falls through to the firmware branch.
     */
    override suspend fun invoke(): Any = when (kind) {
        0 -> loadArticle(payload as ArticleViewModel)
        1 -> awaitRead(payload as io.ktor.utils.io.jvm.javaio.b_2)
        2 -> createCompetition(payload as CreateCompetitionRequest)
        3 -> createTrainingRecord(payload as CreateTrainingRecordRequest)
        4 -> uploadImage(payload as File)
        5 -> bindWechat(payload as WechatLoginRequest)
        6 -> changePassword(payload as ChangePasswordRequest)
        7 -> updateUserProfile(payload as UpdateUserProfileRequest)
        8 -> loadCompetitions(payload as CompetitionFormViewModel)
        else -> fetchFirmwareVersion(payload as MyDevicesViewModel)
    }

    /**
     * Reads the id from the view model, fetches that article's content and reports the result back
     * to the same view model.
     */
    private suspend fun loadArticle(viewModel: ArticleViewModel) {
        val aid = viewModel.articleId
        val response = ArticleApiService.getArticleContent(aid)
        // Both conditions must hold for mapper mode 0. For example, code 0 with null data still
        // takes mode 1, the same as any nonzero code.
        if (response.code == 0 && response.data != null) {
            viewModel.dispatch(ArticleStateMapper(response, 0))
        } else {
            viewModel.dispatch(ArticleStateMapper(response, 1))
        }
    }

    /**
     * Only calls a() on its payload, so the block returns Unit for this kind.
     */
    private suspend fun awaitRead(adapter: io.ktor.utils.io.jvm.javaio.b_2) {
        adapter.a()
    }

    private suspend fun createCompetition(
        request: CreateCompetitionRequest,
    ): ApiResponse<OnlineCompetition> {
        // Cached token first, then the stored one
        val token = CommonUtils.cachedToken
            ?: ApplicationHolder.appContainer().tokenStore().getToken()
        // Throwing here stops the request from being built or logged. The exception propagates to
        // whoever invokes the block, rather than being turned into an ApiResponse.
        if (token == null) {
            throw IllegalStateException("未登录，无法创建竞赛")
        }
        Log.d("CompetitionApiService", "createCompetition request: $request")
        // The client comes from CompetitionApiService and the URL is relative, so it resolves
        // against whatever base that client is configured with.
        val client = CompetitionApiService.clientConfig
        val builder = HttpRequestBuilder()
        builder.url("client/v1/online_competition/update")
        builder.header(HttpHeaders.Authorization, "Bearer $token")
        builder.contentType(ContentType.Application.Json)
        builder.setBody(request)
        builder.method = HttpMethod.Post
        // execute sends the request and returns the response. body then decodes it into the
        // declared ApiResponse type, and a payload that doesn't fit that type fails at this call.
        val response = HttpStatement(builder, client).execute()
        return response.call.body<ApiResponse<OnlineCompetition>>()
    }

    /**
     * Unlike the other request builders, this one takes both the client and the token from
     * TrainingToken and has no not-logged-in check.
     */
    private suspend fun createTrainingRecord(
        request: CreateTrainingRecordRequest,
    ): ApiResponse<TrainingRecordDto> {
        Log.d("TrainingRecordApiService", "create mode=${request.mode} count=${request.jumpCount}")
        val scope = TrainingToken.getScope()
        val builder = HttpRequestBuilder()
        builder.url("client/v1/training_record/create")
        builder.header(HttpHeaders.Authorization, "Bearer ${TrainingToken.getToken()}")
        builder.contentType(ContentType.Application.Json)
        builder.setBody(request)
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, scope).execute()
        return response.call.body<ApiResponse<TrainingRecordDto>>()
    }

    /**
     * Uses the same token lookup as createCompetition and fails the same way when neither token is
     * present.
     */
    private suspend fun uploadImage(file: File): ApiResponse<UploadImageResponse> {
        val token = CommonUtils.cachedToken
            ?: ApplicationHolder.appContainer().tokenStore().getToken()
        if (token == null) {
            throw IllegalStateException("未登录，无法上传图片")
        }
        Log.d(
            "UploadApiService",
            "uploadImage request: ${file.getName()}, size: ${file.length()}",
        )
        // The whole file is read into memory before the request is built, so very large images are
        // held in full as a byte array.
        val bytes = file.readBytes()
        // The type is chosen only by the name's ending, ignoring case. For example, "a.PNG" gives
        // image/png, while "a.webp" or a name with no extension falls back to image/jpeg.
        val mimeType = when {
            file.getName().endsWith(".png", ignoreCase = true) -> "image/png"
            file.getName().endsWith(".gif", ignoreCase = true) -> "image/gif"
            else -> "image/jpeg"
        }
        val client = ScopeHolder.getScope()
        val builder = HttpRequestBuilder()
        builder.url("client/v1/upload_image/upload")
        builder.header(HttpHeaders.Authorization, "Bearer $token")
        // The multipart body has a single part named "file", whose headers carry the chosen type
        // and the original file name.
        val form = formData(
            {
                append(
                    "file",
                    bytes,
                    Headers.build(
                        {
                            append(HttpHeaders.ContentType, mimeType)
                            append(HttpHeaders.ContentDisposition, "filename=\"${file.getName()}\"")
                        },
                    ),
                )
            },
        )
        // No contentType call is made here, because the multipart content supplies its own content
        // type.
        builder.setBody(MultiPartFormDataContent(form))
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()
        return response.call.body<ApiResponse<UploadImageResponse>>()
    }

    private suspend fun bindWechat(request: WechatLoginRequest): ApiResponse<UserInfo> {
        val token = CommonUtils.cachedToken
            ?: ApplicationHolder.appContainer().tokenStore().getToken()
        if (token == null) {
            throw IllegalStateException("未登录，无法绑定微信")
        }
        Log.d("UserApiService", "bindWechat channel=${request.channel}")
        // The WeChat binding and the two user-profile updates below all use the client from
        // UserApiService.getAuthProvider() and the same token lookup.
        val client = UserApiService.getAuthProvider()
        val builder = HttpRequestBuilder()
        builder.url("client/v1/user/bind_wechat")
        builder.header(HttpHeaders.Authorization, "Bearer $token")
        builder.contentType(ContentType.Application.Json)
        builder.setBody(request)
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()
        return response.call.body<ApiResponse<UserInfo>>()
    }

    private suspend fun changePassword(request: ChangePasswordRequest): ApiResponse<Unit> {
        val token = CommonUtils.cachedToken
            ?: ApplicationHolder.appContainer().tokenStore().getToken()
        if (token == null) {
            throw IllegalStateException("未登录，无法修改密码")
        }
        Log.d("UserApiService", "changePassword request")
        val client = UserApiService.getAuthProvider()
        val builder = HttpRequestBuilder()
        builder.url("client/v1/user/password")
        builder.header(HttpHeaders.Authorization, "Bearer $token")
        builder.contentType(ContentType.Application.Json)
        builder.setBody(request)
        // Password changes are sent as PUT, unlike the POST used for creating and binding. A
        // successful response carries a Unit payload.
        builder.method = HttpMethod.Put
        val response = HttpStatement(builder, client).execute()
        return response.call.body<ApiResponse<Unit>>()
    }

    private suspend fun updateUserProfile(
        request: UpdateUserProfileRequest,
    ): ApiResponse<UserInfo> {
        val token = CommonUtils.cachedToken
            ?: ApplicationHolder.appContainer().tokenStore().getToken()
        if (token == null) {
            throw IllegalStateException("未登录，无法更新用户信息")
        }
        Log.d("UserApiService", "updateUserProfile request: $request")
        val client = UserApiService.getAuthProvider()
        val builder = HttpRequestBuilder()
        builder.url("client/v1/user/profile")
        builder.header(HttpHeaders.Authorization, "Bearer $token")
        builder.contentType(ContentType.Application.Json)
        builder.setBody(request)
        // Also PUT, and it returns the updated UserInfo in the ApiResponse.
        builder.method = HttpMethod.Put
        val response = HttpStatement(builder, client).execute()
        return response.call.body<ApiResponse<UserInfo>>()
    }

    private suspend fun loadCompetitions(viewModel: CompetitionFormViewModel) {
        val response = CompetitionApiService.getCompetitionCategories()
        val data = response.data
        // A failed or empty response still dispatches, with an empty list. For example, a nonzero
        // code, or code 0 with null data, sends emptyList() to the reducer with mode 1.
        val items = if (response.code == 0 && data != null) {
            data.list
        } else {
            emptyList()
        }
        viewModel.dispatch(CompetitionListReducer(items, 1))
    }

    private suspend fun fetchFirmwareVersion(viewModel: MyDevicesViewModel) {
        val response = FirmwareApiService.toggleFirmwareStatusTest()
        // A nonzero code passes the whole response to BindingReducer with mode 0, and no text is
        // built.
        if (response.code != 0) {
            viewModel.dispatch(BindingReducer(response, 0))
        } else {
            // Null data counts as an empty list. Each result is turned into text by StateMapper
            // with kind 2 and the texts are joined with "; ", so two results that map to A and B
            // give "A; B". An empty or blank join falls back to response.msg.
            val joined = response.data.orEmpty().joinToString("; ", transform = StateMapper(kind = 2) as (FirmwareToggleResult) -> CharSequence)
                .ifBlank { response.msg }
            // The joined text, or the server message, is sent to the devices view model with
            // action code 13.
            viewModel.dispatch(ScreenActions(joined, 13))
        }
    }
}
