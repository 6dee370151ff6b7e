/*
 * Extension functions reconnect a saved rope device after a short wait and run the login screen's
 * WeChat requests, turning each server reply into UI state, effects or actions. autoConnect waits
 * first and then checks the connection and permissionGranted, so a connection made during the wait
 * stops the reconnect. It then rebuilds a RopeDevice from the saved address and hands the
 * connection flow to handleConnectionEvent. The two LoginViewModel functions clear isLoading after
 * every outcome. RopeConnectCoroutine is a suspend lambda that sends UiStateUpdater(23) and then
 * runs the mobile-binding login.
 */
package app.galdelin

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.ble.ConnectionState
import app.device.RopeDevice
import app.prefs.SavedDeviceInfo
import com.obbedex.jump.data.bluetooth.brand.RopeBrand
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.account.WechatAuthViewModel
import app.login.LoginSucceeded
import app.login.LoginUiState
import app.login.LoginViewModel
import app.remote.ApiCaller
import app.remote.Failed
import app.remote.LoggedIn
import app.remote.NeedBindMobile
import app.remote.UserApiService
import app.remote.WechatLoginResult
import data.remote.dto.BindWechatMobileRequest
import data.remote.dto.WechatLoginRequest
import app.article.SwitchedFunction
import app.competition2.UiStateUpdater
import kotlin.coroutines.Continuation

@SuppressLint("MissingPermission")
internal suspend fun GaldeLinViewModel.autoConnect(last: SavedDeviceInfo, brand: RopeBrand) {
    val address = last.address
    delay(1200L)
    // 延迟结束后若已连接或 permissionGranted 已置位，则不再自动重连
    if (bleManager.isConnected() || permissionGranted) return
    // A null adapter ends the attempt without changing connectionState, so the UI never shows
    // CONNECTING for it.
    val adapter = bleManager.adapter ?: return
    // Android's getRemoteDevice throws IllegalArgumentException for a malformed address; it is
    // logged and the reconnect is dropped.
    val device = try { adapter.getRemoteDevice(address) } catch (e: IllegalArgumentException) {
        Log.e("GaldeLinViewModel", "无效的上次设备地址: $address", e)
        return
    }
    // rssi is 0 because no scan reading exists for a saved device, and brand comes from the caller
    // rather than from detection.
    val ropeDevice = RopeDevice(
        device = device,
        name = last.name,
        address = address,
        rssi = 0,
        brand = brand
    )
    // CONNECTING is set before connect; later states come only from handleConnectionEvent, and the
    // collection runs in viewModelScope, so it outlives this call.
    updateUi { copy(connectionState = ConnectionState.CONNECTING) }
    bleManager.connect(ropeDevice)
        .onEach { handleConnectionEvent(it) }
        .launchIn(viewModelScope)
}

internal suspend fun LoginViewModel.loginByWechatBindingMobile(wechatCode: String, form: LoginUiState) {
    val request = BindWechatMobileRequest(wechatCode, form.phone, form.verifyCode)
    val response = UserApiService.bindWechatMobile(request)
    val data = response.data
    // Success needs both code 0 and non-null data; any other reply puts msg into error.
    if (response.code == 0 && data != null) {
        saveLoginData(data)
        Log.d(tag, "微信绑手机登录成功")
        sendEffect(LoginSucceeded)
    } else {
        updateUi { copy(error = response.msg) }
    }
    // Runs on both branches, after LoginSucceeded on success.
    updateUi { copy(isLoading = false) }
}

internal suspend fun LoginViewModel.loginByWechat(code: String, state: String) {
    val request = WechatLoginRequest(code, state = state)
    // NeedBindMobile and Failed are forwarded as SwitchedFunction actions tagged 12 and 13.
    when (val result = UserApiService.loginWechat(request)) {
        is LoggedIn -> {
            saveLoginData(result.data)
            Log.d(tag, "微信登录成功")
            sendEffect(LoginSucceeded)
        }
        is NeedBindMobile -> sendAction(SwitchedFunction(result, 12))
        is Failed -> sendAction(SwitchedFunction(result, 13))
    }
    updateUi { copy(isLoading = false) }
}

internal suspend fun WechatAuthViewModel.requestWechatLogin(code: String, state: String) {
    val request = WechatLoginRequest(code, state = state)
    val response = ApiCaller.call { UserApiService.wechatLoginResponse(request) }
    // On success the whole response goes into loginResponse; on failure msg becomes toastMessage,
    // which showPendingToast displays. isLoading is not touched here.
    if (response.code == 0 && response.data != null) {
        updateUi { copy(loginResponse = response) }
    } else {
        updateUi { copy(toastMessage = response.msg) }
    }
}

/**
 * The login screen's WeChat requests, selected by [kind]: 2 binds the entered mobile number to the
 * WeChat account of [ticket] and logs in.
 */
class RopeConnectCoroutine(
    private val ticket: String,
    private val form: LoginUiState,
    private val viewModel: LoginViewModel,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.sendAction(UiStateUpdater(23))
        viewModel.loginByWechatBindingMobile(ticket, form)
    }
}
