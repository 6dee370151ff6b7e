/*
 * Runs one of five one-argument bodies chosen by f. Each body reads its data through the supplier
 * g on every call, so it always sees the current value rather than one captured at construction.
 */
package androidx.compose.foundation.lazy.layout

class u0_2(
    @JvmField val g: () -> Unit,
    @JvmField val f: Int
) : kotlin.jvm.internal.m_2(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val unit = y7.c0.a
        when (f) {
            0 -> {
                // Index of the given key, or -1 when no item has it.
                val provider = g.invoke() as c0
                val count = provider.b()
                var index = 0
                // Linear scan that compares each key with equals. When keys repeat, the lowest
                // matching index wins, and a provider with a count of 0 returns -1 without
                // entering the loop.
                while (index < count) {
                    if (provider.c(index).equals(arg)) {
                        return index
                    }
                    index++
                }
                return -1
            }

            1 -> {
                arg as androidx.compose.ui.unit.Density
                // Builds a new z0.e_2 from field a of the supplied value. The Density argument is
                // only cast.
                val offset = (g.invoke() as z0.e_2).a
                return z0.e_2(offset)
            }

            2 -> {
                // The argument is only cast, and g runs for its side effects. Kind 3 works the
                // same way with a z0.e_2 argument.
                arg as Throwable?
                g.invoke()
                return unit
            }

            3 -> {
                (arg as z0.e_2).a
                g.invoke()
                return unit
            }

            else -> {
                val config = arg as v1.m_2
                // The supplied number is converted to a float and wrapped by v1.h_2 with
                // p8.f_2(0.0f, 1.0f), then stored under key c.
                val range = v1.h_2((g.invoke() as Number).toFloat(), p8.f_2(0.0f, 1.0f))
                val properties = v1.v_2.a
                val progressKey = v1.t_2.c
                properties[1]
                progressKey.a(config, range)
                return unit
            }
        }
    }
}
