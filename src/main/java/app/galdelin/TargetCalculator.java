/*
 * Turns dialog input into an integer passed to onResult. Branch 0 takes typed text or a preset
 * value and reports it only if positive. Any other branch adds hours, minutes and seconds together
 * into a total in seconds.
 */
package app.galdelin;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TargetCalculator implements Function0 {
    public final int branch;
    public final MutableState enabled;
    public final MutableState fallbackState;
    public final Function1 onResult;
    public final MutableState textState;

    public TargetCalculator(Function1 onResult, MutableState enabled, MutableState textState, MutableState fallbackState, int branch) {
        this.branch = branch;
        this.onResult = onResult;
        this.enabled = enabled;
        this.textState = textState;
        this.fallbackState = fallbackState;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                // When enabled is true, the text is parsed and anything that is not a number gives
                // 0; otherwise fallbackState supplies the value. Only values above 0 reach
                // onResult, so text such as abc or -5 does nothing.
                int target = 0;
                if (((Boolean) this.enabled.getValue()).booleanValue()) {
                    Integer parsed = kotlin.text.StringsKt.toIntOrNull((String) this.textState.getValue());
                    if (parsed != null) {
                        target = parsed.intValue();
                    }
                } else {
                    target = ((Number) this.fallbackState.getValue()).intValue();
                }
                if (target > 0) {
                    this.onResult.invoke(Integer.valueOf(target));
                }
                return Unit.INSTANCE;
            default:
                // Here enabled holds hours, textState minutes and fallbackState seconds: 1, 30 and
                // 15 give 3600 + 1800 + 15 = 5415. The sum is passed on even when it is 0.
                int totalSeconds = (((Number) this.textState.getValue()).intValue() * 60) + (((Number) this.enabled.getValue()).intValue() * 3600) + ((Number) this.fallbackState.getValue()).intValue();
                this.onResult.invoke(Integer.valueOf(totalSeconds));
                return Unit.INSTANCE;
        }
    }
}
