package app.galdelin

/** What the single-rope screen tells its [GaldeLinViewModel] through handleEvent. */
interface DeviceHintHolder

/** The mode chips picked [mode]. */
data class ConnectedDeviceHint(val mode: RopeMode) : DeviceHintHolder

/** The connect sheet is closed. */
object ComposeContentLambda : DeviceHintHolder

/** Scan for ropes (again). */
object RetryRequested : DeviceHintHolder

/** Drop the connected rope. */
object TrainingStatisticsDto : DeviceHintHolder

/** The connect sheet is asked for: nothing is connected yet, or the rope bar was tapped. */
object NoConnectedDevices : DeviceHintHolder

/** The Bluetooth permissions were refused. */
typealias PermissionHint = PermissionDenied
