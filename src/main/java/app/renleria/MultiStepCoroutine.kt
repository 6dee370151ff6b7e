/*
 * Reconnect flow that reports its start and outcome through state updates, plus routing of
 * permission results into UI events.
 */
package app.renleria

import android.util.Log
import app.ble.GattConnectionHelper

/** 重连指定地址的手柄；失败时把错误描述写入状态。 */
internal suspend fun RenleRiaViewModel.reconnect(addr: String) {
    updateState(ReconnectRequested(addr))
    val err = bleManager.reconnect(addr)
    // A null error means success, so the finished state then carries no message.
    val msg = err?.let { GattConnectionHelper.describeConnectError(it) }
    updateState(ReconnectFinished(msg))
    if (msg == null) Log.d("RenleRiaViewModel", "重连成功 $addr")
}

internal fun RenleRiaViewModel.permissionsGranted(permissions: Map<String, Boolean>) {
    if (permissions.all { it.value }) onUiEvent(FormSubmitted)
    else onUiEvent(PermissionDenied())
}
