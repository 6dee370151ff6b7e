package app.ui3;

import t.m0_2;

/**
 * Replays e_2.d with all stored arguments in constructor order. Only flags is altered, with its
 * lowest bit forced on before Q. mask passes through as given, after the composer.
 */
public final class ButtonLambda implements k8.Function2 {
    public final String text;
    public final k8.Function0 action;
    public final u0.Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final float elevation;
    public final long duration;
    public final e1.g_2 icon;
    public final m0_2 style;
    public final int flags;
    public final int mask;

    public ButtonLambda(String text, k8.Function0 action, u0.Modifier modifier, boolean enabled, boolean selected, float elevation, long duration, e1.g_2 icon, m0_2 style, int flags, int mask) {
        this.text = text;
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.elevation = elevation;
        this.duration = duration;
        this.icon = icon;
        this.style = style;
        this.flags = flags;
        this.mask = mask;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        i0.Composer composer = (i0.Composer) composerArg;
        ((Number) changedArg).intValue();
        no.nordicsemi.android.ble.e_2.d(this.text, this.action, this.modifier, this.enabled, this.selected, this.elevation, this.duration, this.icon, this.style, composer, i0.r.Q(this.flags | 1), this.mask);
        return y7.Unit.a;
    }
}
