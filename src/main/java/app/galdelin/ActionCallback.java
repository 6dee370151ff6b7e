/*
 * Composable-content callback that shows one saved rope device, choosing the renderer by which
 * constructor built it. Both constructors store the same device, connect action and
 * enabled/visible flags. invoke casts its first argument to a Composer, forwards everything to the
 * chosen screen function and returns Unit.
 */
package app.galdelin;

import app.device.RopeDevice;
import app.renleria.JumpScreenKt;
import app.ui.JumpRopeScreens;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionCallback implements Function2 {
    public final int $variant;
    public final RopeDevice $savedDevice;
    public final Function0 $connect;
    public final boolean $enabled;
    public final boolean $visible;

    public ActionCallback(RopeDevice ropeDevice, Function0 function0, boolean z, boolean z2, int i) {
        // The constructor that takes the connect action second fixes variant 0, so invoke renders
        // through JumpRopeScreens.deviceItem.
        this.$variant = 0;
        this.$savedDevice = ropeDevice;
        this.$connect = function0;
        this.$enabled = z;
        this.$visible = z2;
    }

    @Override // k8.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // Variant 0 gives i0.r.Q the fixed value 199680 | 1; variant 1 gives it 1.
                JumpRopeScreens.deviceItem(i0.r.Q(199680 | 1), this.$savedDevice, composer, this.$connect, this.$enabled, this.$visible);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                JumpScreenKt.deviceCard(i0.r.Q(1), this.$savedDevice, composer, this.$connect, this.$enabled, this.$visible);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ActionCallback(RopeDevice ropeDevice, boolean z, boolean z2, Function0 function0, int i) {
        // The constructor that takes the flags before the connect action fixes variant 1, so
        // invoke uses JumpScreenKt.deviceCard.
        this.$variant = 1;
        this.$savedDevice = ropeDevice;
        this.$enabled = z;
        this.$visible = z2;
        this.$connect = function0;
    }
}
