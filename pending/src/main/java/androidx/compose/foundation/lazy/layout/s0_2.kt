/*
 * Fills a v1.m_2 configuration from values captured at construction. It sets key l to true and
 * stores f under key E. It then publishes h under key p or key o depending on g, adds the forward
 * and backward actions only when they are non-null, and finally stores k under key f.
 */
package androidx.compose.foundation.lazy.layout

class s0_2(
    @JvmField val f: u0_2,
    @JvmField val g: Boolean,
    @JvmField val h: v1.k_2,
    forward: w0_2?,
    backward: x0_2?,
    @JvmField val k: v1.b_2
) : kotlin.jvm.internal.m_2(1), (Any?) -> Any? {
    @JvmField
    val i: ((Any?, Any?) -> Any?)? = forward

    @JvmField
    val j: ((Any?) -> Any?)? = backward

    override fun invoke(arg: Any?): Any? {
        val config = arg as v1.m_2
        val properties = v1.v_2.a
        val groupKey = v1.t_2.l
        properties[6]
        groupKey.a(config, true)
        config.d(v1.t_2.E, f)
        // The axis range is published under the key matching the flag.
        if (g) {
            val rangeKey = v1.t_2.p
            properties[9]
            rangeKey.a(config, h)
        } else {
            val rangeKey = v1.t_2.o
            properties[8]
            rangeKey.a(config, h)
        }
        // Each action is wrapped in v1.a_2 with null as the first argument. A null action leaves
        // its key unset.
        val forwardAction = i
        if (forwardAction != null) {
            config.d(v1.l_2.d, v1.a_2(null, forwardAction))
        }
        val backwardAction = j
        if (backwardAction != null) {
            config.d(v1.l_2.e, v1.a_2(null, backwardAction))
        }
        val infoKey = v1.t_2.f
        properties[18]
        infoKey.a(config, k)
        return y7.c0.a
    }
}
