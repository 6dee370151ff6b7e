package app.ui

/** [app.base.BaseViewModel] for screens whose effects are of any type. */
typealias BaseViewModel<S, E> = app.base.BaseViewModel<S, E, Any>
