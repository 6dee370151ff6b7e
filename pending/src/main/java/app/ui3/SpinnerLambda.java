package app.ui3;

/**
 * Stored by loadingIndicator so the call can be replayed. The field names differ from that
 * method's parameters: tint is strokeWidth, width is shape and height is minSizeDp.
 */
public final class SpinnerLambda implements k8.Function2 {
    public final u0.Modifier modifier;
    public final j2.g_2 tint;
    public final float width;
    public final float height;
    public final int flags;
    public final int mask;

    public SpinnerLambda(u0.Modifier modifier, j2.g_2 tint, float width, float height, int flags, int mask) {
        this.modifier = modifier;
        this.tint = tint;
        this.width = width;
        this.height = height;
        this.flags = flags;
        this.mask = mask;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        i0.Composer composer = (i0.Composer) composerArg;
        ((Number) changedArg).intValue();
        SpinnerKt.loadingIndicator(this.modifier, this.tint, this.width, this.height, composer, i0.r.Q(this.flags | 1), this.mask);
        return y7.Unit.a;
    }
}
