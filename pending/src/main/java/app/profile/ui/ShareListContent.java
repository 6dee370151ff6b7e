/*
 * Renders a list of items as a composable section, with the renderer chosen by kind. Kind 0 goes
 * to StatsScreenKt.titledSection, and any other kind goes to SectionComposables.listSection. Each
 * instance is a two-argument function that takes a Composer and an Integer changed value.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sections.SectionComposables;

public final class ShareListContent implements Function2 {
    public final int kind;
    public final List items;

    public ShareListContent(List list, int changed, int kind) {
        this.kind = kind;
        this.items = list;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The flags come from the constant 1, not from the incoming changed value, which the line
        // above only casts to Integer.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        switch (this.kind) {
            case 0:
                StatsScreenKt.titledSection(this.items, composer, flags);
                break;
            case 1:
                SectionComposables.listSection(this.items, composer, flags);
                break;
            default:
                SectionComposables.listSection(this.items, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
