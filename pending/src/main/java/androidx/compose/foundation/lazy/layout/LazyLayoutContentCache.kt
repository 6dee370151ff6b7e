/*
 * Keeps one slot per item key in the LinkedHashMap c and returns a Function2 built around an x_2
 * of kind 0 for a key, index and content type. Function a reuses a slot's stored function while
 * its index and content type still match. Function b gives a key's content type from its slot, or
 * else from provider.d at provider.a's index, or else null.
 */
package androidx.compose.foundation.lazy.layout

/**
 * Utility class which remembers content by given key.
 */
class z_2(
    @JvmField val a: r0.c_2,
    @JvmField val b: g0_2
) {
    @JvmField
    val c = LinkedHashMap<Any?, Any?>()

    fun a(
        index: Int,
        key: Any?,
        contentType: Any?
    ): Function2<Any?, Any?, Any?> {
        val contentCache = c
        val slot = contentCache[key] as y_2?
        if (slot != null && slot.c == index && slot.b == contentType) {
            return slot.d ?: x_2(0, slot.e, slot).let {
                q0.a_2(1403994769, it, true).also { slot.d = it }
            }
        }

        // Any mismatch, or a key with no slot yet, puts a new slot under that key in place of the
        // old one.
        val newSlot = y_2(this, index, key, contentType)
        contentCache[key] = newSlot
        return newSlot.d ?: x_2(0, this, newSlot).let {
            q0.a_2(1403994769, it, true).also { newSlot.d = it }
        }
    }

    fun b(key: Any?): Any? {
        if (key != null) {
            val slot = c[key] as y_2?
            if (slot != null) {
                return slot.b
            }
            val provider = b.invoke() as c0
            val index = provider.a(key)
            if (index != -1) {
                return provider.d(index)
            }
        }
        return null
    }
}
