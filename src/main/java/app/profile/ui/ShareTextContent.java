/*
 * Draws a bar chart with StatsScreenKt.barChart from a title text and a list of values when
 * Compose calls it with a Composer. Both kind branches make the same call, with flags from
 * updateChangedFlags(1).
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareTextContent implements Function2 {
    public final int kind;
    public final String text;
    public final List values;

    public ShareTextContent(String str, List list, int changed, int kind) {
        this.kind = kind;
        this.text = str;
        this.values = list;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // kind only selects between identical calls, so any value gives the same chart.
        switch (this.kind) {
            case 0:
                StatsScreenKt.barChart(this.text, this.values, composer, flags);
                break;
            default:
                StatsScreenKt.barChart(this.text, this.values, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
