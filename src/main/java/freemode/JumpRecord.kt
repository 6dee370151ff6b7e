package freemode

/** 自由跳成绩: the session record under the name the free-mode screen uses. */
typealias JumpRecord = app.galdelin.UpgradeStatus
