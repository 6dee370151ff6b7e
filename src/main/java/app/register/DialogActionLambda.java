/*
 * Wraps one Function1 as a Function2 that renders one of two composables, chosen by caseIndex,
 * using the Composer taken from the first argument.
 */
package app.register;

import androidx.compose.runtime.Composer;
import app.ui.JumpRopeScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogActionLambda implements Function2 {
    public final int caseIndex;
    /**
     * Passed unchanged to whichever composable is chosen.
     */
    public final Function1 callback;

    public DialogActionLambda(int i2, int caseIndex, Function1 composableFunction) {
        this.caseIndex = caseIndex;
        this.callback = composableFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndexValue = this.caseIndex;
        Function1 composableFunction = this.callback;
        Composer composer = (Composer) obj;
        // Case 0 renders agreementText; every other index goes to the default call with the same
        // callback.
        switch (caseIndexValue) {
            case 0:
                JumpRopeScreens.agreementText(composableFunction, composer, i0.r.Q(1));
                return Unit.INSTANCE;
            default:
                no.nordicsemi.android.ble.e_2.o(composableFunction, composer, i0.r.Q(1));
                return Unit.INSTANCE;
        }
    }
}
