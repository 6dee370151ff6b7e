/*
 * Kind 0 returns g.b(p1), or true when g is null or that call yields null; other kinds build a
 * d1_2 from g and the argument cast to a Map.
 */
package androidx.compose.foundation.lazy.layout

import kotlin.jvm.internal.Lambda

class y0_2(
    predicate: r0.k_2?,
    kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @JvmField
    val f: Int = kind

    @JvmField
    val g: r0.k_2? = predicate

    override fun invoke(p1: Any?): Any? {
        when (f) {
            0 -> {
                return g?.b(p1) ?: true
            }

            else -> {
                val items = p1 as Map<*, *>
                return d1_2(g, items)
            }
        }
    }
}
