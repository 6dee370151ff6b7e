/*
 * Both variant branches make the same BpmChart call, so the variant field does not change what is
 * drawn. The value given to i0.r.Q is a fixed 3457, and the second invoke argument is never read.
 */
package app.galdelin;

import app.coroutines.intrinsics.UiHelpers;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Redraws the BPM chart (UiHelpers.BpmChart) from the captured samples, top BPM and modifier. The
 * Composer comes in as the first argument.
 */
public final class ListStepCallback implements Function2 {
    public final int $variant;
    public final List $bpmList;
    public final int $$changed;
    public final Modifier $sectionModifier;

    /**
     * The second int is stored as $$changed and goes to BpmChart as its second argument, not as a
     * flags value. The last int selects the variant.
     */
    public ListStepCallback(List list, int i, Modifier modifier, int i2, int i3) {
        this.$variant = i3;
        this.$bpmList = list;
        this.$$changed = i;
        this.$sectionModifier = modifier;
    }

    @Override // k8.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.$variant) {
            case 0: {
                // The constant 3457 is used whatever $$changed holds.
                int iUpdateChangedFlags = i0.r.Q(3457);
                UiHelpers.BpmChart(this.$bpmList, this.$$changed, this.$sectionModifier, composer, iUpdateChangedFlags);
                break;
            }
            default: {
                int iUpdateChangedFlags = i0.r.Q(3457);
                UiHelpers.BpmChart(this.$bpmList, this.$$changed, this.$sectionModifier, composer, iUpdateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
