package app.jump

import app.galdelin.UpgradeStatus

/** A session's record as the speed-curve card reads it. */
typealias CommandResult = UpgradeStatus

/** The speeds measured during the session (jumps per minute), oldest first. */
val UpgradeStatus.bpmPoints: List<Int> get() = samples
