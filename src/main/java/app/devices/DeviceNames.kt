package app.devices

/** Names other device-screen files use for the actions and reducers here. */
typealias StartScan = ResumeAction

/** The rope's firmware is installed (kind 1): progress 100 and the restart message. */
typealias FirmwareStage = UpdateAvailableReducer

/** A scan that failed (kind 1) or another task's failure (kind 0), as a state change. */
typealias ExceptionAction = ErrorReducer

/** The device screen's callback for upgrade progress (kind 4) and task failures (kinds 1 and 2). */
typealias OtaCallback = DevicesPermissionCallback

typealias TaskFailureHandler = DevicesPermissionCallback
