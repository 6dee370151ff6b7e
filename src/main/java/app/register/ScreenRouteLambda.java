/*
 * Passes a captured SnackbarHostState to one of two composable calls chosen by caseIndex, and
 * skips the call when the composer allows it.
 */
package app.register;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.material.j3_2;
import androidx.compose.material3.SnackbarHostState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRouteLambda implements Function2 {
    public final int caseIndex;
    public final SnackbarHostState state;

    /**
     * caseIndex 1 selects j3_2.k; any other value, including 0, selects the default call.
     */
    public ScreenRouteLambda(SnackbarHostState resultChannel, int i2) {
        this.caseIndex = i2;
        this.state = resultChannel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 1:
                Composer composer2 = (Composer) obj;
                // The low two bits of the second argument decide skipping. A value such as 2 or 6
                // with a skipping composer ends the group without making the call, while 0, 1 or 3
                // always runs it.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                j3_2.k(this.state, null, null, composer2, 6, 6);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer3;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                io.ktor.utils.io.d0.a(this.state, composer3, 6);
                return Unit.INSTANCE;
        }
    }
}
