package app.ble

import app.channel.ScanListener

/** Closes [listener] without a cause when invoked. */
class SessionCloseRef(val listener: ScanListener):() -> Unit
{
    // Lets this object be passed wherever a no-argument callback is expected.
    override operator fun invoke()
    {
        listener.close(null)
    }

}
