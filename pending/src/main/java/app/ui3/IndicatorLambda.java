package app.ui3;

public final class IndicatorLambda implements k8.Function2 {
    public final u0.Modifier modifier;
    public final float size;

    /**
     * The changed argument is not kept. invoke always passes Q(49) to backdrop.
     */
    public IndicatorLambda(u0.Modifier modifier, float size, int changed) {
        this.modifier = modifier;
        this.size = size;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        i0.Composer composer = (i0.Composer) composerArg;
        ((Number) changedArg).intValue();
        SpinnerKt.backdrop(this.modifier, this.size, composer, i0.r.Q(49));
        return y7.Unit.a;
    }
}
