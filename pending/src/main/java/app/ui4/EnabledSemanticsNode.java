package app.ui4;

/**
 * Semantics node that writes its enabled flag under v1.t_2.k and registers an action under
 * v1.l_2.t that wraps a ContestEvent bound to this node.
 */
public final class EnabledSemanticsNode extends u0.l_2 implements p1.o1_2, y0.n_2 {
    public boolean enabled;

    @Override
    public final void B(v1.m_2 receiver) {
        boolean z = this.enabled;
        q8.k_2[] properties = v1.v_2.a;
        v1.w_2 key = v1.t_2.k;
        q8.k_2 property = v1.v_2.a[4];
        key.a(receiver, z);
        receiver.d(v1.l_2.t, new v1.a_2(null, new ContestEvent(this, 0)));
    }
}
