/*
 * Maps one value to a modified copy or a derived value, with the transformation fixed by an index,
 * so one class serves as many reducers passed to calls such as updateState. Indices 0 and 1 take a
 * RenleRiaUiState, 3 to 13 take a ProfileUiState, and 15 and every other index take a
 * MyDevicesUiState. Apart from index 2, each branch hard-casts its input, so a null or mismatched
 * argument throws.
 */
package app.renleria

import app.device.RopeDevice
import app.devices.MyDevicesUiState
import app.devices.UpgradeState
import app.profile2.ProfileUiState
import app.ble.GamePhase
import kotlinx.coroutines.CoroutineDispatcher

// Each index selects one state transformation.
class StateUpdater(private val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> (p1 as RenleRiaUiState).copy(phase = GamePhase.Countdown, elapsedSeconds = 0)
        1 -> (p1 as RenleRiaUiState).copy(isPaused = false, showResumeCountdown = false)
        // Safe cast: yields the argument when it is a CoroutineDispatcher and null otherwise,
        // never throwing.
        2 -> p1 as? CoroutineDispatcher
        3 -> (p1 as ProfileUiState).copy(error = null)
        // Indices 4, 6 and 9 build the same copy, turning loading on with the error cleared.
        4 -> (p1 as ProfileUiState).copy(isLoading = true, error = null)
        // Clears all three region lists, whereas index 12 keeps provinces and index 7 clears only
        // districts.
        5 -> (p1 as ProfileUiState).copy(
            provinces = emptyList(),
            cities = emptyList(),
            districts = emptyList()
        )
        6 -> (p1 as ProfileUiState).copy(isLoading = true, error = null)
        7 -> (p1 as ProfileUiState).copy(error = null, districts = emptyList(), isLoadingRegions = true)
        // Wipes the previous outcome so an earlier success flag or error does not remain during
        // the new change.
        8 -> (p1 as ProfileUiState).copy(isChangingPassword = true, passwordChangeSuccess = false, passwordChangeError = null)
        9 -> (p1 as ProfileUiState).copy(isLoading = true, error = null)
        10 -> (p1 as ProfileUiState).copy(error = null, isLoadingRegions = true)
        11 -> (p1 as ProfileUiState).copy(changePasswordToast = null)
        12 -> (p1 as ProfileUiState).copy(
            error = null,
            cities = emptyList(),
            districts = emptyList(),
            isLoadingRegions = true
        )
        13 -> (p1 as ProfileUiState).copy(passwordChangeError = null)
        // Returns the device address rather than a state.
        14 -> (p1 as RopeDevice).address
        15 -> (p1 as MyDevicesUiState).copy(isScanning = false)
        16 -> (p1 as MyDevicesUiState).copy(
            statusMessage = "\u6b63\u5728\u5207\u6362\u6d4b\u8bd5\u56fa\u4ef6\u5305\u72b6\u6001\u2026",
            error = null,
            busy = true
        )
        // Indices 17, 18 and 19 set only error, leaving busy and statusMessage as they were.
        17 -> (p1 as MyDevicesUiState).copy(error = "\u8bf7\u5148\u68c0\u67e5\u66f4\u65b0")
        18 -> (p1 as MyDevicesUiState).copy(error = "\u56fa\u4ef6\u4e0b\u8f7d\u5730\u5740\u4e3a\u7a7a")
        19 -> (p1 as MyDevicesUiState).copy(error = "\u8bf7\u5148\u626b\u63cf\u5e76\u9009\u62e9\u8df3\u7ef3")
        20 -> (p1 as MyDevicesUiState).copy(
            phase = UpgradeState.Idle,
            statusMessage = "\u5df2\u53d6\u6d88\u5347\u7ea7",
            busy = false
        )
        21 -> (p1 as MyDevicesUiState).copy(error = null)
        // Starting a scan empties scannedDevices so results from an earlier scan do not carry
        // over.
        22 -> (p1 as MyDevicesUiState).copy(
            isScanning = true,
            scannedDevices = emptyList(),
            statusMessage = "\u6b63\u5728\u626b\u63cf ROPE SKIP\u2026",
            error = null
        )
        23 -> {
            val state = p1 as MyDevicesUiState
            // statusMessage embeds targetDevice.getDisplayLabel() when a target is set and
            // otherwise falls back to fixed text, and currentVersion resets to "0.0.0".
            state.copy(
                currentVersion = "0.0.0",
                connectedDevice = null,
                isConnected = false,
                isConnecting = false,
                statusMessage = state.targetDevice?.let { "\u5df2\u9009\u62e9 ${it.getDisplayLabel()}\uff08\u5df2\u65ad\u5f00\uff09" }
                    ?: "\u5df2\u65ad\u5f00\u8fde\u63a5",
                busy = false
            )
        }
        24 -> (p1 as MyDevicesUiState).copy(
            checkResult = null,
            phase = UpgradeState.Checking,
            statusMessage = "\u6b63\u5728\u68c0\u67e5\u66f4\u65b0\u2026",
            error = null,
            busy = true
        )
        25 -> (p1 as MyDevicesUiState).copy(isConnecting = true, busy = true)
        26 -> (p1 as MyDevicesUiState).copy(connectedDevice = null, isConnected = false, isConnecting = false)
        // Indices 27 and 28 stop scanning and set error in one copy, while index 15 and the else
        // branch only stop scanning.
        27 -> (p1 as MyDevicesUiState).copy(
            isScanning = false,
            error = "\u9700\u8981\u6388\u4e88\u84dd\u7259\u548c\u4f4d\u7f6e\u6743\u9650\u624d\u80fd\u626b\u63cf\u8bbe\u5907"
        )
        28 -> (p1 as MyDevicesUiState).copy(
            isScanning = false,
            error = "\u84dd\u7259\u4e0d\u53ef\u7528\uff0c\u8bf7\u5148\u6253\u5f00\u84dd\u7259"
        )
        else -> (p1 as MyDevicesUiState).copy(isScanning = false)
    }
}
