package app.devices

/** The firmware update stage under the names the device screen code also uses. */
typealias UpgradeState = UpdateStatus

typealias UpgradeStatus = UpdateStatus
