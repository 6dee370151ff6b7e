package freemode

/** The free-mode screen's stop button action: the rope stops and the session is saved (app.galdelin.SaveSessionAction). */
typealias StopJumpAction = app.galdelin.SaveSessionAction
