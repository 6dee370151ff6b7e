package app.nav2

/** The routes' navigation actions, under the names ComposableRoute uses. */
typealias AwaitSignalContinuation = app.navigation.NavAction

typealias ConnectionState = app.navigation.NavCallback
