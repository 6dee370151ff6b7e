/*
 * Reports whether a.h accepts the item stored in b.f at index c.
 */
package androidx.compose.foundation.lazy.layout

class r(
    @JvmField val a: s_2,
    @JvmField val b: kotlin.jvm.internal.v_2,
    @JvmField val c: Int
) : n1.f_2 {
    override fun a(): Boolean {
        val item = b.f as n_2
        return a.h(item, c)
    }
}
