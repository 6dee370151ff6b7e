/*
 * Refreshes the access token under a mutex and retries a request once when it returns code 401.
 * Because refreshTokenIfNeeded runs one caller at a time, concurrent 401s cause a single network
 * refresh, and later callers see a recent lastRefreshTime and return true without calling the
 * server. The access token is kept in TrainingComposables.userNickname and the refresh token in
 * userPhone, and both are also saved through sessionManager.
 */
package app.remote

import android.util.Log
import app.core.ApplicationHolder
import app.ui.training.TrainingComposables
import data.remote.dto.ApiResponse
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object TokenRefresher {
    private val refreshMutex = Mutex()
    /**
     * Epoch milliseconds of the last successful refresh; 0 means no refresh has happened yet.
     */
    @Volatile private var lastRefreshTime: Long = 0L

    /**
     * Tries to refresh the access token using the stored refresh_token.
     * Updates TrainingComposables.userNickname and persists via sessionManager.
     * Returns true if a token was refreshed within the last five seconds or the refresh succeeded,
     * false otherwise.
     */
    suspend fun refreshTokenIfNeeded(): Boolean {
        return refreshMutex.withLock {
            val now = System.currentTimeMillis()
            // Example: a refresh at t=1000 followed by a call at t=4000 gives 3000 < 5000, so it
            // returns true. A blank userNickname forces a real refresh even inside the window.
            if (now - lastRefreshTime < 5_000 && !TrainingComposables.userNickname.isNullOrBlank()) {
                return@withLock true
            }

            // The in-memory refresh token wins, and the stored "refresh_token" preference is used
            // only when it is blank.
            val refreshToken = TrainingComposables.userPhone.takeUnless { it.isNullOrBlank() }
                ?: ApplicationHolder.application.sessionManager.prefs.getString("refresh_token", null)
                .takeUnless { it.isNullOrBlank() }

            if (refreshToken.isNullOrBlank()) {
                Log.w("AuthRequest", "no refresh_token, skip auto refresh")
                return@withLock false
            }

            return@withLock try {
                val response = UserApiService.refreshToken(refreshToken)
                val data = response.data
                if (response.code == 0 && data != null) {
                    // The snake_case fields take priority over the camelCase ones. If both refresh
                    // fields are blank, the token just sent is kept.
                    val newAccess = data.accessTokenSnake.ifBlank { data.accessToken }
                    val newRefresh = data.refreshTokenSnake.ifBlank { data.refreshToken }
                        .ifBlank { refreshToken }

                    if (newAccess.isBlank()) {
                        Log.w("AuthRequest", "refresh response missing access_token")
                        false
                    } else {
                        TrainingComposables.userNickname = newAccess
                        TrainingComposables.userPhone = newRefresh.ifBlank { null }
                        ApplicationHolder.application.sessionManager.saveTokens(newAccess, newRefresh)
                        lastRefreshTime = System.currentTimeMillis()
                        Log.i("AuthRequest", "token refreshed")
                        true
                    }
                } else {
                    Log.w("AuthRequest", "refresh failed code=${response.code} msg=${response.msg}")
                    false
                }
            } catch (e: Exception) {
                Log.e("AuthRequest", "refresh exception", e)
                false
            }
        }
    }

    /**
     * Runs block at most twice, and a second result is returned unchanged even if it is another
     * 401.
     */
    suspend fun retryWithTokenRefresh(block: suspend () -> ApiResponse<*>): ApiResponse<*> {
        val response = block()
        if (response.code != 401) return response
        Log.w("AuthRequest", "got code=401 msg=${response.msg} error=${response.error}, try refresh")
        return if (refreshTokenIfNeeded()) block() else response
    }
}
