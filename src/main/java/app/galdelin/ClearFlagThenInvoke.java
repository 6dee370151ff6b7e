/*
 * Zero-argument callback that sets a shared boolean Compose state to false and then runs the
 * wrapped action. It returns Unit.
 */
package app.galdelin;

import androidx.compose.runtime.MutableState;
import io.ktor.util.t_2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ClearFlagThenInvoke implements Function0 {
    // selects which of the merged lambda bodies runs
    public final int $variant;
    public final Function0 $action;
    public final MutableState $flag;

    public ClearFlagThenInvoke(Function0 function0, MutableState mutableState, int i) {
        this.$variant = i;
        this.$action = function0;
        this.$flag = mutableState;
    }

    @Override // k8.Function0
    public final Object invoke() {
        Function0 function0 = this.$action;
        MutableState mutableState = this.$flag;
        // Variants 0 to 2 write Boolean.FALSE straight into the state. Any other variant passes
        // the state and false to t_2.C. The action runs after that in every case.
        switch (this.$variant) {
            case 0:
                // The flag is cleared before the action runs, so the action sees it false and can
                // set it again without being overwritten.
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                break;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                break;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                break;
            default:
                t_2.C(mutableState, false);
                function0.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
