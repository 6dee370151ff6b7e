package app.events

/** The competition tab's state reducers (kind 22: a load starts). */
typealias ScreenReducer = app.prefs.SetupConfigurer
