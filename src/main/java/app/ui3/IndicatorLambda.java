/*
 * Captures the modifier and size of one backdrop call so that backdrop can be run again on restart
 * with a composer supplied later.
 */
package app.ui3;

public final class IndicatorLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float size;

    public IndicatorLambda(androidx.compose.ui.Modifier modifier, float size, int changed) {
        this.modifier = modifier;
        this.size = size;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Every call passes updateChangedFlags(49) as backdrop's changed argument.
        SpinnerKt.backdrop(this.modifier, this.size, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
        return kotlin.Unit.INSTANCE;
    }
}
