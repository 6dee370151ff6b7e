package app.devices

import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import bridge.call

/** The device screen's start effect (ScreenDisplayHandler mode 0: refresh the connection). */
typealias MyDevicesEffect = ScreenDisplayHandler

/** The device screen's permission result (DevicesPermissionCallback variant 0: scan once granted). */
typealias LauncherResultHandler = DevicesPermissionCallback

/** The device screen's body under its scaffold ([kind] 2): the device card list (UpgradeScreenContent). */
class MyDevicesContent(
    private val state: State<MyDevicesUiState>,
    private val viewModel: MyDevicesViewModel,
    private val onScan: () -> Unit,
    @JvmField val kind: Int,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) =
        composer.call { UpgradeScreenContent(padding, state, viewModel, onScan) }
}

/** Asks for the permissions a Bluetooth scan needs on this Android version; the result starts the scan. */
class PermissionRequestAction(private val launcher: ManagedActivityResultLauncher<Array<String>, *>) : () -> Unit {
    override fun invoke() {
        launcher.launch(
            when {
                Build.VERSION.SDK_INT >= 31 -> arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
                else -> arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            }
        )
    }
}
