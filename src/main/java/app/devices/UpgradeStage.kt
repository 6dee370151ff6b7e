package app.devices

/**
 * The stages of an upgrade the device screen shows while the image goes to the rope: StateMapper
 * kind 0 (the transfer started) and 1 (the restart command was sent).
 */
internal typealias UpgradeStage = StateMapper
