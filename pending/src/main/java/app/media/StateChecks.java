/*
 * Maps the ordinal of the request's e enum to a yes or no. Ordinal 0 gives false and 1 gives true.
 * Ordinal 2 gives true only when y.a is null and v is an e4.c_2. Any other ordinal throws c4.f_2.
 */
package app.media;

public abstract class StateChecks {

    public static final d4.c_2 defaults = new d4.c_2();

    public static final boolean isSatisfied(coil.request.ImageRequest state) {
        int ordinal = state.e.ordinal();
        if (ordinal == 0) {
            return false;
        }
        if (ordinal == 1) {
            return true;
        }
        if (ordinal == 2) {
            if (state.y.a != null) {
                return false;
            }
            Object context = state.v;
            if (!(context instanceof e4.c_2)) {
                return false;
            }
            return true;
        }
        throw new c4.f_2();
    }
}
