/*
 * Both variant branches call JumpRopeScreens.modeScreen with the same captured mode, target count,
 * target duration and callback. The variant therefore does not change what is rendered.
 */
package app.galdelin;

import app.ui.JumpRopeScreens;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class StepCallback implements Function2 {
    public final int $variant;
    public final WorkoutMode $selectedMode;
    public final int $target;
    public final int $targetDuration;
    public final Function0 $callback;

    /**
     * The last constructor argument selects the variant, and the first four become the values
     * forwarded to modeScreen.
     */
    public StepCallback(WorkoutMode ropeMode, int i, int i2, Function0 function0, int i3, int i4) {
        this.$variant = i4;
        this.$selectedMode = ropeMode;
        this.$target = i;
        this.$targetDuration = i2;
        this.$callback = function0;
    }

    @Override // k8.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // The value given to i0.r.Q is a fixed 1, whatever ints the constructor received.
                int i4 = i0.r.Q(1);
                JumpRopeScreens.modeScreen(this.$selectedMode, this.$target, this.$targetDuration, this.$callback, composer, i4);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                int i4 = i0.r.Q(1);
                JumpRopeScreens.modeScreen(this.$selectedMode, this.$target, this.$targetDuration, this.$callback, composer, i4);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
