package app.ui4;

/**
 * Coordinates callback that does nothing while disabled. When enabled it stores the new
 * coordinates and passes either them or null to the Function1 read from
 * DefaultLayoutHolder.modifierLocal, depending on the r_2 flag of J0() on those coordinates. The
 * local is read only while this node's own r_2 is set, and a null callback is skipped.
 */
public final class FocusRequesterNode extends u0.l_2 implements o1.e_2, p1.p_2 {
    public boolean enabled;
    public p1.z0_2 coordinates;

    @Override
    public final void J(p1.z0_2 coordinates) {
        this.coordinates = coordinates;
        kotlin.jvm.functions.Function1 callback = null;
        if (this.enabled) {
            // True forwards the coordinates; false falls through to forwarding null.
            if (coordinates.J0().r_2) {
                p1.z0_2 current = this.coordinates;
                // current was assigned from the argument above, so this repeats the same check on
                // the same object.
                if (current != null && current.J0().r_2) {
                    if (this.r_2) {
                        callback = (kotlin.jvm.functions.Function1) h(DefaultLayoutHolder.modifierLocal);
                    }
                    if (callback != null) {
                        callback.invoke(this.coordinates);
                        return;
                    }
                    return;
                }
                return;
            }
            if (this.r_2) {
                callback = (kotlin.jvm.functions.Function1) h(DefaultLayoutHolder.modifierLocal);
            }
            if (callback != null) {
                callback.invoke(null);
            }
        }
    }
}
