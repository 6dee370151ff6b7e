package app.viewmodel

/** The app's one BaseViewModel (app.base), as the code that only reads its state names it. */
typealias BaseViewModel = app.base.BaseViewModel<*, *, *>
