/*
 * Produces fixed state updates and small conversions selected by an integer kind, with no captured
 * data beyond that kind. Invoking a StateReducer2 casts its argument to the type the kind expects
 * and returns either a modified copy of a UI state or some other value. Most kinds toggle loading
 * or scanning flags or set fixed validation and Bluetooth messages. Others log a Throwable, read
 * an Achievement name, shift a statistics anchor date by one period, format a byte as hex, or
 * configure a JSON builder. Kind 12, kind 28 and every kind outside 0 to 28 return Unit rather
 * than a new state.
 */
package app.article

import android.util.Log
import app.ble.ConnectionState
import app.achievement.Achievement
import app.period.PeriodUtils
import app.profile.ui.TrainingStatisticsUiState
import app.register.RegisterUiState
import app.galdelin.GaldeLinUiState
import kotlinx.serialization.json.JsonBuilder

class StateReducer2(
    val kind: Int,
) : (Any) -> Any {
    /**
     * A mismatched argument type throws ClassCastException. Any kind above 28 or below 0 takes the
     * else branch and needs a JsonBuilder.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(state: Any): Any = when (kind) {
        0 -> (state as ArticleUiState).copy(
            isLoading = true,
            error = null,
        )
        1 -> (state as RegisterUiState).copy(
            error = "请输入有效的11位手机号码",
        )
        2 -> (state as RegisterUiState).copy(
            error = null,
        )
        3 -> (state as RegisterUiState).copy(
            isLoading = true,
            error = null,
        )
        4 -> (state as RegisterUiState).copy(
            error = null,
        )
        5 -> (state as RegisterUiState).copy(
            error = "请输入 4-6 位验证码",
        )
        6 -> (state as RegisterUiState).copy(
            error = "密码长度不能少于4位",
        )
        7 -> (state as RegisterUiState).copy(
            countdownSeconds = 0,
        )
        8 -> (state as RegisterUiState).copy(
            isLoading = false,
        )
        9 -> (state as GaldeLinUiState).copy(
            isScanning = false,
        )
        10 -> (state as GaldeLinUiState).copy(
            isScanning = true,
        )
        11 -> (state as GaldeLinUiState).copy(
            isScanning = false,
        )
        // Here the argument is the Throwable itself, not a state; it is logged at error level and
        // Unit is returned.
        12 -> {
            Log.e("GaldeLinViewModel", "调度按 MAC 重连异常", state as Throwable)
            Unit
        }
        // Resets the connection fields, empties connectedDevices and marks the state DISCONNECTED
        // without setting an error message.
        13 -> (state as GaldeLinUiState).copy(
            connectingDeviceAddress = null,
            isConnecting = false,
            connectedDevices = emptyList(),
            connectionState = ConnectionState.DISCONNECTED,
        )
        14 -> (state as GaldeLinUiState).copy(
            connectedDevices = emptyList(),
        )
        15 -> (state as GaldeLinUiState).copy(
            connectingDeviceAddress = null,
            isConnecting = false,
            connectionState = ConnectionState.ERROR,
            error = "设备品牌未识别，无法连接",
        )
        16 -> (state as GaldeLinUiState).copy(
            connectingDeviceAddress = null,
            isConnecting = false,
            connectionState = ConnectionState.ERROR,
            error = "请选择跳绳手柄设备",
        )
        17 -> (state as GaldeLinUiState).copy(
            connectingDeviceAddress = null,
            isConnecting = false,
            connectionState = ConnectionState.ERROR,
            error = "连接中断，自动重连失败，请手动重新连接",
        )
        18 -> (state as GaldeLinUiState).copy(
            isScanning = false,
            error = "当前已连接，请先断开后再扫描（扫描可能导致手柄断连）",
        )
        19 -> (state as GaldeLinUiState).copy(
            isScanning = false,
            error = "需要授予蓝牙和位置权限才能扫描设备",
        )
        20 -> (state as GaldeLinUiState).copy(
            isScanning = false,
            error = "请先开启蓝牙",
        )
        21 -> (state as GaldeLinUiState).copy(
            isScanning = false,
        )
        // Returns the Achievement's name rather than a state.
        22 -> (state as Achievement).name
        // The cast smart-casts state, so its anchorDate and period can be read directly. This
        // moves anchorDate back by one unit of the current period via PeriodUtils.plusPeriod with
        // -1; kind 24 passes 1 to move forward.
        23 -> (state as TrainingStatisticsUiState).copy(
            anchorDate = PeriodUtils.plusPeriod(
                state.anchorDate,
                state.period,
                -1,
            ),
        )
        24 -> (state as TrainingStatisticsUiState).copy(
            anchorDate = PeriodUtils.plusPeriod(
                state.anchorDate,
                state.period,
                1,
            ),
        )
        // Sets loggedIn to false, clears stats and records, and sets a sign-in prompt as the
        // error.
        25 -> (state as TrainingStatisticsUiState).copy(
            isLoading = false,
            error = "登录后可查看训练记录",
            loggedIn = false,
            stats = null,
            records = emptyList<Any>(),
        )
        26 -> (state as TrainingStatisticsUiState).copy(
            isLoading = true,
            error = null,
            loggedIn = true,
        )
        // Masking with 0xff turns the signed byte into 0..255 before formatting, so byte -1
        // becomes 255 and prints "FF", and byte 10 prints "0A". Without the mask, -1 would format
        // as "FFFFFFFF".
        27 -> {
            String.format(
                "%02X",
                (state as Byte).toInt() and 0xff
            )
        }
        // Used inside a kotlinx.serialization Json builder. Setting ignoreUnknownKeys makes
        // decoding skip JSON properties the target class does not declare instead of failing; the
        // else branch does the same.
        28 -> {
            (state as JsonBuilder).ignoreUnknownKeys = true
            Unit
        }
        else -> {
            (state as JsonBuilder).ignoreUnknownKeys = true
            Unit
        }
    }
}
