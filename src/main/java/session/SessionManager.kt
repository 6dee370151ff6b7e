package session

/** The persisted session store; [SessionManager.Companion.getInstance] is the application's one. */
typealias SessionManager = app.prefs.SecureSessionStore
