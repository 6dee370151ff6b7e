package com.obbedex.jump

import app.remote.TokenRefresher
import app.remote.UserApiService
import app.ui.training.TrainingComposables
import androidx.core.content.edit
import data.remote.dto.LoginPhoneRequest
import data.remote.dto.LoginResponse
import data.remote.dto.RegisterRequest
import data.remote.dto.SendSmsCodeRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import server.BackendStandIn
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs the app against the backend stand-in on localhost (api.base.url points the app's HTTP
 * client at it), each test starting signed out.
 */
abstract class BackendTestBase : AppTestBase() {
    val backend: BackendStandIn = BackendStandIn.shared()

    @Before
    fun signedOut() {
        TrainingComposables.userNickname = null
        TrainingComposables.userPhone = null
        TrainingComposables.userProfile = null
        // TokenRefresher skips a refresh within 5 s of the last one; each test starts past that.
        TokenRefresher::class.java.getDeclaredField("lastRefreshTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    /** A mobile number no earlier test used. */
    fun newMobile(): String = "139" + (System.nanoTime() % 100_000_000 + numbers.incrementAndGet()).toString().padStart(8, '0').takeLast(8)

    /** Registers a new account with an SMS code, as the register screen does. */
    fun register(mobile: String = newMobile(), password: String = "pass1234"): String = runBlocking {
        assertEquals(0, UserApiService.sendSmsCode(SendSmsCodeRequest(mobile)).code)
        val code = backend.state.smsCode(mobile)!!
        assertEquals(0, UserApiService.register(RegisterRequest(mobile, password, code)).code)
        mobile
    }

    /** Logs a new account in by password and keeps the session as the login screen does. */
    fun signIn(): LoginResponse = runBlocking {
        val mobile = register()
        val login = UserApiService.loginPhone(LoginPhoneRequest(mobile, "pass1234")).data!!
        TrainingComposables.userNickname = login.effectiveToken
        TrainingComposables.userPhone = login.refreshToken
        TrainingComposables.userProfile = login.user
        app.sessionManager.prefs.edit { putString("user_token", login.effectiveToken) }
        app.sessionManager.prefs.edit { putString("refresh_token", login.refreshToken) }
        app.sessionManager.saveUser(login.user)
        login
    }

    /** Runs the main looper until [done] holds (the backend answers on other threads); a timeout names [state]. */
    fun awaitBackend(state: () -> Any?, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; state ${state()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private companion object {
        val numbers = AtomicInteger()
    }
}
