/*
 * Turns GATT status codes and exception messages into user-facing text and runs a connection in
 * fixed steps. describeConnectError sends messages containing known codes through
 * describeConnectionStatus, and connectGatt stops at the first step that fails.
 */
package app.ble

import android.bluetooth.BluetoothGatt

internal object GattConnectionHelper {

    /** 将 GATT / 回调错误码转为用户可读说明 */
    fun describeConnectionStatus(status: Int, detail: String? = null): String {
        val base = when (status) {
            BluetoothGatt.GATT_SUCCESS -> "连接成功"
            8 -> "连接超时断开，请靠近手机后重试"
            19 -> "手柄主动断开了连接"
            22 -> "连接被本机断开"
            62 -> "未能建立连接，请确认手柄已开机"
            133 -> "蓝牙通道忙碌或已满（常见上限约 7，含手表/耳机）。请关闭其它蓝牙设备后重试"
            257 -> "蓝牙连接失败，请重启蓝牙后再试"
            else -> "连接失败 (status=$status)"
        }
        // A null or blank detail leaves base unchanged; otherwise detail follows it after a
        // full-width semicolon.
        return if (detail.isNullOrBlank()) base else "$base；$detail"
    }

    /**
     * 将异常消息映射为简短说明
     */
    fun describeConnectError(reason: String?): String {
        val raw = reason?.trim().orEmpty()
        return when {
            // This runs before the status-8 check, so any reason containing "133", such as
            // "status=133", gets the 133 text.
            raw.contains("133") -> describeConnectionStatus(133)
            raw.contains("status=8") || raw.contains("status 8") -> describeConnectionStatus(8)
            raw.contains("权限") -> "需要蓝牙权限才能连接"
            raw.isNotBlank() -> raw
            else -> "连接失败，请重试"
        }
    }

    /**
     * Runs the connection steps in order and returns false as soon as one of them fails;
     * otherwise returns the result of [enableNotifications].
     */
    suspend fun connectGatt(
        onStart: () -> Unit,
        getGatt: () -> BluetoothGatt?,
        discoverServices: suspend () -> Boolean,
        enableNotifications: suspend () -> Boolean
    ): Boolean {
        // onStart runs before the null check, even when no gatt is returned.
        onStart()
        // A null gatt returns false without discovering services.
        return getGatt()?.let {
            if (discoverServices()) {
                enableNotifications()
            } else false
        } ?: false
    }
}
