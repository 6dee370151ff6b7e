package app.ui4;

/**
 * Holds one shared static compositionLocal whose default is EventEffect.compositionLocalDefault.
 */
public abstract class DefaultStore {
    public static final i0.i0_2 compositionLocal = new i0.i0_2(EventEffect.compositionLocalDefault);
}
