package app.base

/** Marker of a screen's state, held by a [BaseViewModel]. */
interface UiState
