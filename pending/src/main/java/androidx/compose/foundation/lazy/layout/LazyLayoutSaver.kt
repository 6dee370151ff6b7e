/*
 * Saves a d1_2 holder: when holder.b holds a registry, each key in holder.c is passed to its d. It
 * then returns holder.a.a()'s map, or null if that map is empty; f is the shared instance.
 */
package androidx.compose.foundation.lazy.layout

import kotlin.jvm.internal.Lambda

class z0_2(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val holder = p2 as d1_2
        val registry = holder.b.getValue() as r0.c_2?
        if (registry != null) {
            for (key in holder.c) {
                registry.d(key)
            }
        }
        val map = holder.a.a()
        return if (map.isEmpty()) null else map
    }

    companion object {
        @JvmField
        val f = z0_2(2)
    }
}
