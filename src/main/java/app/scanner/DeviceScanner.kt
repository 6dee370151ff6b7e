package app.scanner

/** The prompt player (app.sound.DeviceScanner) under the name the mode sessions use. */
typealias DeviceScanner = app.sound.DeviceScanner
