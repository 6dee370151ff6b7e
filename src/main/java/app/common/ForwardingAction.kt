package app.common

/** A click that sends the fixed event [kind] selects to [onEvent] (see [app.register.ShareChannelLambda]). */
fun ForwardingAction(kind: Int, onEvent: Function1<*, *>): () -> Unit = app.events.ForwardingAction(kind, onEvent)
