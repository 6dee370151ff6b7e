package app.devices

/** What the device screen asks [MyDevicesViewModel.onAction] to do. */
interface DeviceState

/** Scan for ropes named "ROPE SKIP". */
object ResumeAction : DeviceState

object StopScanAction : DeviceState

object DisconnectAction : DeviceState

/** Ask the backend whether newer firmware exists for the connected rope ("检查更新"). */
object CancelAction : DeviceState

/** Flip the test firmware's release status on the backend. */
object AutoUpgradeAction : DeviceState

/** Download the firmware found by the check and upgrade the rope with it ("升级到 …"). */
object StartUpgradeAction : DeviceState

/** Stop a running upgrade ("取消升级"). */
object CloseAction : DeviceState

/** Clear the error shown. */
object DismissAction : DeviceState
