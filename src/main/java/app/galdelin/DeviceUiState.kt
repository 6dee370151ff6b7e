package app.galdelin

/** A device the free-mode screen lists: the rope as scanned. */
typealias DeviceUiState = app.device.RopeDevice
