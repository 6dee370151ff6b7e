package app.history

/** The history list's refresh button. */
object RefreshClicked
