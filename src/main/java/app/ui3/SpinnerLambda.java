/*
 * Captures the arguments of one loadingIndicator call so that it can be run again on restart with
 * a composer supplied later. The fields feed parameters with other names: tint goes in as
 * strokeWidth, width as shape and height as minSizeDp.
 */
package app.ui3;

public final class SpinnerLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.unit.Dp tint;
    public final float width;
    public final float height;
    public final int flags;
    public final int mask;

    public SpinnerLambda(androidx.compose.ui.Modifier modifier, androidx.compose.ui.unit.Dp tint, float width, float height, int flags, int mask) {
        this.modifier = modifier;
        this.tint = tint;
        this.width = width;
        this.height = height;
        this.flags = flags;
        this.mask = mask;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // flags | 1 sets the lowest bit, so for example 6 becomes 7, before updateChangedFlags.
        // mask goes in unchanged as defaults, so defaulted parameters are resolved again.
        SpinnerKt.loadingIndicator(this.modifier, this.tint, this.width, this.height, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mask);
        return kotlin.Unit.INSTANCE;
    }
}
