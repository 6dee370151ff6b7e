package app.common

/** The shared state updates of several screens, [app.competition2.UiStateUpdater]. */
typealias StateReducer = app.competition2.UiStateUpdater
