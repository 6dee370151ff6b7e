/*
 * Computes a float position as g.f() times 500 plus g.b(). Kind 0 always returns that sum. Any
 * other kind adds 100 when g.a() is true. For example, f() = 2 and b() = 30 give 1030.0, or 1130.0
 * with the extra 100.
 */
package androidx.compose.foundation.lazy.layout

class t0_2(
    @JvmField val g: r0_2,
    @JvmField val f: Int
) : kotlin.jvm.internal.m_2(0), () -> Unit {
    override fun invoke(): Any? {
        return when (f) {
            0 -> {
                val offset = g.b()
                (g.f() * 500 + offset).toFloat()
            }

            else -> {
                if (g.a()) {
                    val offset = g.b()
                    (g.f() * 500 + offset).toFloat() + 100
                } else {
                    val offset = g.b()
                    (g.f() * 500 + offset).toFloat()
                }
            }
        }
    }
}
