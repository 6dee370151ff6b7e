/*
 * Composable-content callback that renders a labelled item with a boolean and a click action.
 * Variant 0 uses JumpRopeScreens.textActionButton, and any other value uses
 * JumpScreenKt.modeOption.
 */
package app.galdelin;

import app.renleria.JumpScreenKt;
import app.ui.JumpRopeScreens;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextActionCallback implements Function2 {
    public final int $variant;
    public final String $text;
    public final boolean $hasValue;
    public final Function0 $getCallback;

    /**
     * The fifth argument selects the variant.
     */
    public TextActionCallback(String str, boolean z, Function0 function0, int i, int i2) {
        this.$variant = i2;
        this.$text = str;
        this.$hasValue = z;
        this.$getCallback = function0;
    }

    @Override // k8.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.$variant) {
            case 0: {
                // Both branches give i0.r.Q the same constant 55, so only the target function
                // differs between variants.
                int iUpdateChangedFlags = i0.r.Q(55);
                JumpRopeScreens.textActionButton(this.$text, this.$hasValue, this.$getCallback, composer, iUpdateChangedFlags);
                break;
            }
            default: {
                int iUpdateChangedFlags = i0.r.Q(55);
                JumpScreenKt.modeOption(this.$text, this.$hasValue, this.$getCallback, composer, iUpdateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
