/*
 * Holds the profile editing screen's state and turns its actions into requests. Every request goes
 * through launchRequest with an onStart step (SelectCityAction) and an error reporter
 * (ThrowableReporter) built with this view model. Where the response is handled here, an
 * ArticleStateMapper is passed to setState. The user's info is requested as soon as the view model
 * is built. handleEvent and dispatch both funnel into handleAction, so every action takes one
 * route.
 */
package app.profile2

import app.article.ApiRequestCoroutine
import app.article.ArticleStateMapper
import app.base.BaseViewModel
import app.remote.UserApiRequest
import app.remote.UserApiService
import data.remote.dto.ApiResponse
import data.remote.dto.ChangePasswordRequest
import data.remote.dto.UpdateUserProfileRequest
import data.remote.dto.UploadImageResponse
import data.remote.dto.UserInfo

/**
 * The profile editing screen's ViewModel: loads the user's info and the regions, saves profile
 * fields, uploads the avatar and changes the password. Each request's start state and failure go
 * through [SelectCityAction] and [ThrowableReporter], and its response through
 * [ArticleStateMapper].
 */
class ProfileViewModel : BaseViewModel<ProfileUiState, ProfileAction, Any>() {

    /**
     * Starts with no user, empty region lists and every flag off. The region lists stay empty
     * until a picker step loads them.
     */
    override fun initialState(): ProfileUiState = ProfileUiState(
        userInfo = null,
        isLoading = false,
        error = null,
        provinces = emptyList(),
        cities = emptyList(),
        districts = emptyList(),
        isLoadingRegions = false,
        isChangingPassword = false,
        passwordChangeSuccess = false,
        passwordChangeError = null,
        changePasswordToast = null,
    )

    init {
        // The load starts as soon as the view model is created. The profile tab repeats it by
        // sending ProfileEvent.Cancel.
        loadUserInfo()
    }

    fun handleAction(action: ProfileAction) {
        // The when has no else branch, so an action matching none of these cases is ignored.
        when (action) {
            is UpdateUserProfile -> updateProfile(action)
            is UploadAvatar -> uploadAvatar(action.imageFile)
            is LoadCities -> loadCities(action.parentId)
            is LoadDistricts -> loadDistricts(action.parentId)
            // Confirm loads the provinces, which is the region picker's first step.
            ProfileEvent.Confirm -> loadProvinces()
            // Dismiss sends no request; it only applies a state update through dispatch.
            ProfileEvent.Dismiss -> dispatch(app.renleria.StateUpdater(5))
            ProfileEvent.Cancel -> loadUserInfo()
        }
    }

    /**
     * Both aliases reach handleAction, so callers may use either name.
     */
    fun handleEvent(event: ProfileEvent) = handleAction(event)

    fun dispatch(action: ProfileAction) = handleAction(action)

    private fun loadCities(parentId: Int) {
        // No onSuccess is passed here, unlike in the update and password requests.
        launchRequest(
            block = { CityListLoader(0, parentId, this).load() },
            onError = ThrowableReporter(0, this),
            onStart = { SelectCityAction(this, 1)() },
        )
    }

    /**
     * A response code of 0 picks the mapper's case 14, and any other code picks 15. A thrown error
     * goes to ThrowableReporter instead.
     */
    fun changePassword(oldPassword: String, newPassword: String) {
        launchRequest(
            block = { ApiRequestCoroutine(6, ChangePasswordRequest(oldPassword, newPassword))() as ApiResponse<*> },
            onSuccess = { response -> setState(ArticleStateMapper(response, if (response.code == 0) 14 else 15)) },
            onError = ThrowableReporter(1, this),
            onStart = { SelectCityAction(this, 2)() },
        )
    }

    private fun loadUserInfo() {
        launchRequest(
            block = { ProfileDataLoader(1, this).load() },
            onError = ThrowableReporter(2, this),
            onStart = { SelectCityAction(this, 3)() },
        )
    }

    private fun loadProvinces() {
        launchRequest(
            block = { ProfileDataLoader(0, this).load() },
            onError = ThrowableReporter(3, this),
            onStart = { SelectCityAction(this, 4)() },
        )
    }

    /** Sends the fields [update] sets; the others stay null and the server keeps them. */
    fun updateProfile(update: UpdateUserProfile) {
        // The avatar is not copied here; uploadAvatar sets it with its own request.
        val request = UpdateUserProfileRequest(
            nickname = update.nickname,
            province = update.province,
            city = update.city,
            district = update.district,
            height = update.height,
            weight = update.weight,
            gender = update.gender,
        )
        // Case 24 needs code 0 and UserInfo data. A code 0 reply without a UserInfo body still
        // maps to 25.
        launchRequest(
            block = { ApiRequestCoroutine(7, request)() as ApiResponse<*> },
            onSuccess = { response -> setState(ArticleStateMapper(response, if (succeeded(response)) 24 else 25)) },
            onError = ThrowableReporter(4, this),
            onStart = { SelectCityAction(this, 5)() },
        )
    }

    /** Uploads the image, then sets the uploaded image's url as the avatar. */
    private fun uploadAvatar(imageFile: java.io.File) {
        // Two requests run in one block. If the upload fails (non-zero code or no data), the
        // second request is skipped and the upload response is mapped with case 28.
        launchRequest(
            block = {
                val upload = ApiRequestCoroutine(4, imageFile)() as ApiResponse<*>
                val uploaded = upload.data as UploadImageResponse?
                if (upload.code == 0 && uploaded != null) {
                    // Only the avatar is set, so the other fields go as null in this request.
                    val response = ApiRequestCoroutine(7, UpdateUserProfileRequest(avatar = uploaded.url))() as ApiResponse<*>
                    ArticleStateMapper(response, if (succeeded(response)) 26 else 27)
                } else {
                    ArticleStateMapper(upload, 28)
                }
            },
            onSuccess = { mapper -> setState(mapper) },
            onError = ThrowableReporter(5, this),
            onStart = { SelectCityAction(this, 6)() },
        )
    }

    /**
     * Works like loadCities one level down, with its own reporter and start cases.
     */
    private fun loadDistricts(parentId: Int) {
        launchRequest(
            block = { CityListLoader(1, parentId, this).load() },
            onError = ThrowableReporter(6, this),
            onStart = { SelectCityAction(this, 7)() },
        )
    }

    /**
     * For example, code 0 with a UserInfo payload gives true, while code 0 with null data gives
     * false.
     */
    private fun succeeded(response: ApiResponse<*>) = response.code == 0 && response.data is UserInfo
}

/** The user's info as the profile screen loads it (client/v1/user/info). */
suspend fun UserApiService.getProfile(): ApiResponse<UserInfo> = UserApiRequest().getUserInfo()
