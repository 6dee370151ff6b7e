/*
 * Expires the backend's access tokens and then calls getUserInfo through
 * TokenRefresher.retryWithTokenRefresh. Three concurrent failing calls lead to a single refresh
 * request, and all three retries succeed. The new tokens end up in
 * TrainingComposables.userNickname and userPhone, and in the session manager's token and its
 * "refresh_token" preference. With userPhone cleared, the stored refresh token is used instead. A
 * refused refresh returns the 401 after exactly one info request and one refresh request.
 */
package app.remote

import androidx.core.content.edit
import app.ui.training.TrainingComposables
import com.obbedex.jump.BackendTestBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** A call that fails with 401 refreshes the session once and is retried once. */
class TokenRefresherTest : BackendTestBase() {

    @Test
    fun expiredTokenIsRefreshedOnceForConcurrentCallsStoredAndEachCallRetried() = runBlocking {
        val login = signIn()
        backend.state.expireAccessTokens()
        // Only requests made after this point are counted, so the sign-in's own requests are
        // excluded.
        val before = backend.requests.size

        val results = List(3) {
            // Dispatchers.IO lets the three calls overlap, so they all fail before any refresh has
            // finished.
            async(Dispatchers.IO) { TokenRefresher.retryWithTokenRefresh { UserApiRequest().getUserInfo() } }
        }.awaitAll()

        assertEquals(listOf(0, 0, 0), results.map { it.code })
        assertEquals(1, backend.requests.drop(before).count { it == "POST /client/v1/user/refresh_token" })
        // userNickname no longer equals the login's token, so it was replaced by the refresh.
        assertNotEquals(login.effectiveToken, TrainingComposables.userNickname)
        assertEquals(TrainingComposables.userNickname, app.sessionManager.getUserToken())
        assertEquals(TrainingComposables.userPhone, app.sessionManager.prefs.getString("refresh_token", null))
    }

    @Test
    fun withoutARefreshTokenInMemoryTheStoredOneIsUsed() = runBlocking {
        val login = signIn()
        // Clears the in-memory refresh token; the preference still holds the login's token.
        TrainingComposables.userPhone = null
        backend.state.expireAccessTokens()

        val result = TokenRefresher.retryWithTokenRefresh { UserApiRequest().getUserInfo() }

        assertEquals(0, result.code)
        // The stored refresh token changed from the login's, so the stored one was sent and its
        // replacement was saved.
        assertNotEquals(login.refreshToken, app.sessionManager.prefs.getString("refresh_token", null))
        assertEquals(TrainingComposables.userNickname, app.sessionManager.getUserToken())
    }

    @Test
    fun whenTheRefreshIsRefusedThe401IsReturnedWithoutARetry() = runBlocking {
        signIn()
        // Memory and preference both hold a token the backend refuses, so neither place can rescue
        // the call.
        TrainingComposables.userPhone = "rt_revoked"
        app.sessionManager.prefs.edit { putString("refresh_token", "rt_revoked") }
        backend.state.expireAccessTokens()
        val before = backend.requests.size

        val result = TokenRefresher.retryWithTokenRefresh { UserApiRequest().getUserInfo() }

        assertEquals(401, result.code)
        assertEquals(
            listOf("GET /client/v1/user/info", "POST /client/v1/user/refresh_token"),
            backend.requests.drop(before),
        )
    }
}
