/*
 * Wraps a region picker dialog as a two-argument composable function. The constructor captures
 * three lists, an enabled flag, a selected index, two Region values and five callbacks. invoke
 * forwards all of them, together with the composer, to AppComposeUtils.RegionPickerDialog. The
 * constructor's changed argument is not stored.
 */
package app.profile2;

import compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import data.remote.dto.Region;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import io.ktor.util.AppComposeUtils;
import java.util.List;

public final class ProfileSettingsContent implements Function2 {

    public final List items;
    public final List values;
    public final List labels;
    public final boolean enabled;
    public final int selectedIndex;
    public final Region startValue;
    public final Region endValue;
    public final Function0 onConfirm;
    public final Function1 onChange;
    public final Function1 onDismiss;
    public final Function1 formatter;
    public final Function0 onNext;


    /**
     * The Region parameters dateTime and dateTime2 become startValue and endValue, and invoke
     * passes them to the dialog in that order.
     */
    public ProfileSettingsContent(List items, List values, List labels, boolean enabled, int selectedIndex, Region dateTime, Region dateTime2, Function0 onConfirm, Function1 onChange, Function1 onDismiss, Function1 formatter, Function0 onNext, int changed) {
        this.items = items;
        this.values = values;
        this.labels = labels;
        this.enabled = enabled;
        this.selectedIndex = selectedIndex;
        this.startValue = dateTime;
        this.endValue = dateTime2;
        this.onConfirm = onConfirm;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.formatter = formatter;
        this.onNext = onNext;
    }

    @Override
    public Object invoke(Object composer, Object changedObject) {
        Composer currentComposer = (Composer)composer;
        // The flags are built from the constant 1 and changedObject is never read, so the caller's
        // flags are not passed on.
        int changed = ComposablesKt.updateChangedFlags(1);
        // The arguments go in constructor order, so a reordering in the dialog's signature must be
        // matched here and in the constructor.
        AppComposeUtils.RegionPickerDialog(items, values, labels, enabled, selectedIndex, this.startValue, this.endValue, this.onConfirm, this.onChange, this.onDismiss, this.formatter, this.onNext, currentComposer, changed);
        return Unit.INSTANCE;
    }

}
