package app.events

import app.register.InputCallback
import app.register.ShareChannelLambda

/** A click that sends the fixed event [kind] selects to [onEvent] (see [ShareChannelLambda]). */
@Suppress("UNCHECKED_CAST")
fun ForwardingAction(kind: Int, onEvent: Function1<*, *>): () -> Unit {
    val action = ShareChannelLambda(kind, onEvent as Function1<Any?, Any?>)
    return { action.invoke() }
}

/** An input that [onEvent] receives as the typed event [kind] selects (see [InputCallback]). */
@Suppress("UNCHECKED_CAST")
fun ForwardingCallback(kind: Int, onEvent: Function1<*, *>): (Any) -> Unit =
    InputCallback(kind, onEvent as (Any) -> Unit)
