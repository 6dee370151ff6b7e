/*
 * Restores a saved login session into the static fields of TrainingComposables, starts a
 * background job, styles the system bars and shows the shared Compose content. Everything runs in
 * onCreate in that order. The session is read from MumuApplication.instance, which Android sets up
 * in Application.onCreate before any activity is created. If the token or user is missing, nothing
 * is restored and only a log line is written.
 */
package com.obbedex.jump

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup

import androidx.lifecycle.n0_2

import app.core.ComposeContent
import app.galdelin.RopeResetCoroutine
import kotlinx.coroutines.CoroutineScope
import app.ui.training.TrainingComposables

import app.scheduler.e_2

import c.k0_2
import c.m0_2
import androidx.activity.ComponentActivity
import c.q_2
import c.r
import c.t_2
import c.u_2
import c.v_2

import d.h_2

import data.remote.dto.LoginResponse
import data.remote.dto.User

import io.ktor.utils.io.h0_2

import kotlinx.serialization.json.Json

import androidx.compose.ui.platform.ComposeView


import u8.b0_2

class MainActivity : ComponentActivity() {

    /**
     * Log tag for both session-restore messages.
     */
    val TAG = "MainActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 从存储中恢复会话数据
        val sessionManager = MumuApplication.instance.sessionManager
        // May be null; a null token skips the whole restore branch.
        val accessToken = sessionManager.getUserToken()
        // A stored blank refresh token counts as absent; the result is never null
        // and falls back to an empty string.
        val refreshToken = sessionManager.userStore.getString("refresh_token", null).let { if (it != null && it.isBlank()) null else it } ?: ""
        val userJson = sessionManager.userStore.getString("user_object", null)
        val user = userJson?.let {
            // A decode failure of type SerializationException leaves user null, which takes the not-logged-in
            // branch instead of throwing.
            try { Json.decodeFromString<User>(it) } catch (e: kotlinx.serialization.SerializationException) { null }
        }

        // Both a token and a decoded user are required; the refresh token is optional and here is
        // either a non-blank string or "".
        if (accessToken != null && user != null) {
            // 恢复 TrainingComposables 的静态变量
            val tempResponse = LoginResponse(
                accessToken = accessToken,
                refreshToken = refreshToken,
                user = user
            )
            // The static fields are filled only on this branch; otherwise they keep whatever
            // values they already had.
            TrainingComposables.userNickname = tempResponse.effectiveToken
            // The "" fallback from above becomes null here, so a missing or blank stored refresh
            // token leaves userPhone null.
            TrainingComposables.userPhone = if (refreshToken.isBlank()) null else refreshToken
            TrainingComposables.userProfile = user
            Log.d(TAG, "会话已恢复 - User: ${user.nickname} (${user.mobile})")
        } else {
            Log.d(TAG, "未找到保存的登录信息，需要重新登录")
        }

        // Called only after the session fields have been filled, so the resetSkip job can already
        // see them.
        b0_2.u(b0_2.b(e_2.g), null, { resetSkip() }, 3)

        // 配置状态栏与导航栏样式
        val darkColors = m0_2(0, 0, k0_2.g)
        val lightColors = m0_2(q_2.a, q_2.b, k0_2.g)
        // Both values are computed the same way from the decor view's resources.
        val statusBarForDark = window.decorView.resources.let { k0_2.g(it) }
        val statusBarForLight = window.decorView.resources.let { k0_2.g(it) }

        // 按系统版本选择实现
        val statusBar: r = when {
            // Checks run from the highest API level down. On an API 29 device the first check
            // fails, so u_2 is chosen; anything below 28 uses the base r.
            Build.VERSION.SDK_INT >= 30 -> v_2()
            Build.VERSION.SDK_INT >= 29 -> u_2()
            Build.VERSION.SDK_INT >= 28 -> t_2()
            else -> r()
        }
        // The same instance must receive b before a, both with the current window.
        statusBar.b(darkColors, lightColors, window, window.decorView, statusBarForDark, statusBarForLight)
        statusBar.a(window)

        // 加载 Compose 内容，已有内容视图时直接复用
        val content = ComposeContent.content
        // If the content root already holds a ComposeView, only its content is replaced and no new view is
        // set.
        val existingView = window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? ComposeView
        // Reusing the view keeps the existing content view in place when the activity already has
        // one.
        if (existingView != null) {
            existingView.setParentCompositionContext(null)
            existingView.setContent(content)
        } else {
            val contentView = ComposeView(this)
            contentView.setParentCompositionContext(null)
            contentView.setContent(content)
            val decorView = window.decorView
            // Each owner registration on the decor view runs only when its lookup returns null, so
            // an owner already attached is never replaced. The view model store owner is written
            // directly as a view tag.
            if (n0_2.f(decorView) == null) {
                n0_2.l(decorView, this)
            }
            if (n0_2.g(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this)
            }
            if (h0_2.R(decorView) == null) {
                h0_2.d0(decorView, this)
            }
            setContentView(contentView, h_2.a)
        }
    }

    /** 后台任务：补传本地待同步的训练记录 */
    private suspend fun CoroutineScope.resetSkip() = (RopeResetCoroutine(2, null, 1) as suspend CoroutineScope.() -> Unit)()
}
