package app.galdelin

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.account.WechatAuthViewModel
import app.device.RopeDevice
import app.login.LoginSucceeded
import app.login.LoginUiState
import app.login.LoginViewModel
import app.prefs.SavedDeviceInfo
import app.remote.ApiCaller
import app.remote.UserApiService
import app.remote.WechatLoginResult
import app.swipe.SwipeState
import app.swipe.restartOnChange
import com.obbedex.jump.data.bluetooth.brand.RopeBrand
import data.remote.dto.BindWechatMobileRequest
import data.remote.dto.WechatLoginRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SuppressLint("MissingPermission")
internal suspend fun GaldeLinViewModel.autoConnect(last: SavedDeviceInfo, brand: RopeBrand) {
    val address = last.address
    // Waiting first lets a connection or a permission grant made during the delay cancel this
    // reconnect.
    delay(1200L)
    // 延迟结束后若已连接或 permissionGranted 已置位，则不再自动重连
    if (bleManager.isConnected() || permissionGranted) return
    val adapter = bleManager.adapter ?: return
    // A malformed saved address makes getRemoteDevice throw IllegalArgumentException, so it is
    // logged and the reconnect is abandoned.
    val device = try { adapter.getRemoteDevice(address) } catch (e: IllegalArgumentException) {
        Log.e("GaldeLinViewModel", "无效的上次设备地址: $address", e)
        return
    }
    // The device is rebuilt from saved info rather than a scan, so rssi is 0.
    val ropeDevice = RopeDevice(
        device = device,
        name = last.name,
        address = address,
        rssi = 0,
        brand = brand
    )
    // Status turns CONNECTING before connect so the UI reflects the attempt immediately.
    updateUi { copy(connectionStatus = ConnectionStatus.CONNECTING) }
    // Events are collected in viewModelScope, so handling continues after this function returns.
    bleManager.connect(ropeDevice)
        .onEach { handleConnectionEvent(it) }
        .launchIn(viewModelScope)
}

/** 设置拖动目标，并在输入变化时重新执行 block */
internal suspend fun SwipeState.dragTowards(target: Any?, block: suspend SwipeState.(Any?) -> Unit) {
    dragTarget = target
    restartOnChange({ dragTarget }) { input -> block(input) }
}

internal suspend fun LoginViewModel.loginByWechatBindingMobile(wechatCode: String, form: LoginUiState) {
    val request = BindWechatMobileRequest(wechatCode, form.phone, form.verifyCode)
    val response = UserApiService.bindWechatMobile(request)
    val data = response.data
    // Success needs both code 0 and non-null data; anything else shows the server message.
    if (response.code == 0 && data != null) {
        saveLoginData(data)
        Log.d(tag, "微信绑手机登录成功")
        sendEffect(LoginSucceeded)
    } else {
        updateUi { copy(errorMessage = response.message) }
    }
    // Reached after success and failure alike.
    updateUi { copy(isLoading = false) }
}

internal suspend fun LoginViewModel.loginByWechat(code: String, state: String) {
    val request = WechatLoginRequest(code, state)
    when (val result = UserApiService.wechatLogin(request)) {
        is WechatLoginResult.Success -> {
            saveLoginData(result.loginData)
            Log.d(tag, "微信登录成功")
            sendEffect(LoginSucceeded)
        }
        is WechatLoginResult.Failure -> updateUi { copy(errorMessage = result.message) }
        is WechatLoginResult.Error -> updateUi { copy(errorMessage = result.message) }
    }
    // Cleared after every result branch, including Failure and Error.
    updateUi { copy(isLoading = false) }
}

internal suspend fun WechatAuthViewModel.requestWechatLogin(code: String, state: String) {
    val request = WechatLoginRequest(code, state)
    val response = ApiCaller.call { UserApiService.wechatLoginResponse(request) }
    // Only the toast message is set on failure; loginResponse is left untouched.
    if (response.code == 0 && response.data != null) {
        updateUi { copy(loginResponse = response) }
    } else {
        updateUi { copy(toastMessage = response.message) }
    }
}
