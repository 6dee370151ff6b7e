/*
 * Passes the stored string to a one-argument callback when invoked. Both kind branches make the
 * same call, so kind has no effect on the outcome, and the result is always Unit.
 */
package app.profile.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShareCallbackRunner implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String value;

    public ShareCallbackRunner(Function1 callback, String value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.value);
                break;
            default:
                this.callback.invoke(this.value);
                break;
        }
        return Unit.INSTANCE;
    }
}
