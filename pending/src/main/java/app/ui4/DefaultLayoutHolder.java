package app.ui4;

/**
 * Holds one shared static modifierLocal, defaulting to EventEffect.modifierLocalDefault, which
 * ObservingNode provides and FocusRequesterNode reads.
 */
public abstract class DefaultLayoutHolder {
    public static final o1.h_2 modifierLocal = new o1.h_2(EventEffect.modifierLocalDefault);
}
