package app.galdelin

import app.device.RopeDevice

/** The connected rope as the single-rope screen's device card names it. */
typealias ConnectedDevice = RopeDevice

/** The icon of the rope's brand, when the brand has one. */
val RopeDevice.iconRes: Int? get() = brand?.iconResId

/** The rope's connection state as the device card shows it. */
val RopeDevice.status: String get() = if (isConnected) "已连接" else "未连接"
