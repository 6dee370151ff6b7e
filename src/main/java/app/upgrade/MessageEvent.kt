package app.upgrade

/** A device-screen message as a state change ([kind] 12: the upgrade failed). */
typealias MessageEvent = app.article.ScreenActions
