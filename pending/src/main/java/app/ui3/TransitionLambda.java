package app.ui3;

public final class TransitionLambda implements k8.Function2 {
    public final long size;
    public final c2.q_2 layout;
    public final long tint;
    public final u0.Modifier modifier;
    public final int kind;
    public final t.e_2 transition;
    public final u0.d_2 alignment;

    /**
     * The trailing changed argument is not stored. invoke always passes Q(28081), whatever the
     * caller gave.
     */
    public TransitionLambda(int kind, long size, c2.q_2 layout, long tint, u0.Modifier modifier, t.e_2 transition, u0.d_2 alignment, int changed) {
        this.kind = kind;
        this.size = size;
        this.layout = layout;
        this.tint = tint;
        this.modifier = modifier;
        this.transition = transition;
        this.alignment = alignment;
    }

    /**
     * Forwards every stored field unchanged. The second argument must be a Number, or the cast
     * throws.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        i0.Composer composer = (i0.Composer) composerArg;
        ((Number) changedArg).intValue();
        io.ktor.util.t_2.b(this.kind, this.size, this.layout, this.tint, this.modifier, this.transition, this.alignment, composer, i0.r.Q(28081));
        return y7.Unit.a;
    }
}
