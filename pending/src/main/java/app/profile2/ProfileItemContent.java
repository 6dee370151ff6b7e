/*
 * Wraps a field composable as a two-argument function the composition runtime can call. The
 * constructor captures a title resource, a click callback, an inner composable and a variant, and
 * invoke forwards them with the composer to one of two field renderers in AppComposeUtils. Variant
 * 0 selects RegionLevelField and any other value selects NumberField. The constructor's changed
 * argument is not stored.
 */
package app.profile2;

import compose.runtime.ComposablesKt;
import compose.runtime.Composer;
import core.Unit;
import functions.ComposableFunction;
import functions.Function0;
import functions.Function2;
import io.ktor.util.AppComposeUtils;

public final class ProfileItemContent implements Function2 {
    public final Integer titleRes;
    public final Function0 onClick;
    public final ComposableFunction content;
    public final int variant;

    public ProfileItemContent(Integer titleRes, Function0 onNumberSelected, ComposableFunction number, int changed, int variant) {
        this.variant = variant;
        this.titleRes = titleRes;
        this.onClick = onNumberSelected;
        this.content = number;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        switch (variant) {
            case 0:
                Composer composer = (Composer)composerObject;
                // Both branches build their flags from the constant 49 and never read
                // changedObject, so the caller's changed flags do not reach the renderer.
                int changed = ComposablesKt.updateChangedFlags(49);
                AppComposeUtils.RegionLevelField(titleRes, onClick, content, composer, changed);
                return Unit.INSTANCE;
            default:
                composer = (Composer)composerObject;
                changed = ComposablesKt.updateChangedFlags(49);
                AppComposeUtils.NumberField(titleRes, onClick, content, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
