/*
 * Defers a call to StatsScreenKt.statisticsScreen until Compose supplies a Composer. It passes the
 * stored period, anchor date and label, plus six callbacks, through unchanged. The callbacks cover
 * back, retry, period selection, date selection, and previous and next navigation.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShareScreenContent implements Function2 {
    public final String period;
    public final LocalDate anchorDate;
    public final String label;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final Function1 onPeriodSelected;
    public final Function1 onDateSelected;
    public final Function0 onPrevious;
    public final Function0 onNext;

    public ShareScreenContent(String period, LocalDate anchorDate, String label, Function0 onBack, Function0 onRetry,
            Function1 onPeriodSelected, Function1 onDateSelected, Function0 onPrevious, Function0 onNext, int changed) {
        this.period = period;
        this.anchorDate = anchorDate;
        this.label = label;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onPeriodSelected = onPeriodSelected;
        this.onDateSelected = onDateSelected;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // Flags always come from updateChangedFlags(1), whatever changedValue holds; changedValue
        // is only cast to Integer, so a non-Integer fails with ClassCastException.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        StatsScreenKt.statisticsScreen(this.period, this.anchorDate, this.label, this.onBack, this.onRetry,
                this.onPeriodSelected, this.onDateSelected, this.onPrevious, this.onNext, composer, flags);
        return Unit.INSTANCE;
    }
}
