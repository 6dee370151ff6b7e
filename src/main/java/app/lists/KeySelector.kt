package app.lists

import app.ble.RopeSession

/** The key of a lazy list's item; kind 28 keys a multi-rope session by its rope's address. */
class KeySelector(@JvmField val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as RopeSession).address
}
