package app.navigation

/** A route's content in the navigation graph: the destinations of app.nav2.ComposableRoute. */
typealias ScreenContent = app.nav2.ComposableRoute
