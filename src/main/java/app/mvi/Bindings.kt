package app.mvi

/** The bindings a screen's parts share; the default set adds nothing. */
interface Bindings
