package app.ble

import kotlinx.coroutines.channels.SendChannel

/** Closes [listener] without a cause when invoked. */
class SessionCloseRef(val listener: SendChannel<*>):() -> Unit
{
    // Lets this object be passed wherever a no-argument callback is expected.
    override operator fun invoke()
    {
        listener.close(null)
    }

}
