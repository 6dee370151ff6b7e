package app.register

/** A text field's value-change callback as the invitation-code field names it (InputCallback kind 9). */
typealias ListScreenLambda = InputCallback
