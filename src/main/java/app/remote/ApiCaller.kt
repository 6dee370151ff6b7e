package app.remote

import data.remote.dto.ApiResponse

/** Runs one API call with the refresh-and-retry of [TokenRefresher] on code 401. */
object ApiCaller {
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> call(block: suspend () -> ApiResponse<T>): ApiResponse<T> =
        TokenRefresher.retryWithTokenRefresh(block) as ApiResponse<T>
}
