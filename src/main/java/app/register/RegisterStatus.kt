package app.register

/** The account is registered: the screen goes back to login. */
object RegisterStatus
