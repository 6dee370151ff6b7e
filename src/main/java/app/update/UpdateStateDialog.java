/*
 * Composable content that calls j3_2.l with onDismiss and content built from the current state. It
 * does so only when visible is true and the phase is neither Checking nor UpToDate. If the changed
 * flags allow it and the composer is skipping, it jumps to the group end instead. All paths return
 * c0.a.
 */
package app.update;

import app.material.j3_2;
import app.profile.ui.ContentLambda;
import y7.c0;

public final class UpdateStateDialog implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final boolean visible;
    public final AppUpdateUiState state;

    public UpdateStateDialog(boolean z, AppUpdateUiState appUpdateUiState, kotlin.jvm.functions.Function0 function0) {
        this.visible = z;
        this.state = appUpdateUiState;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // A changed value whose low two bits equal 2, such as 6, lets an idle composer skip;
        // values like 1 or 3 always go on to the body.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            androidx.compose.runtime.Composer composerImpl = composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return c0.a;
            }
        }
        if (this.visible) {
            AppUpdateUiState appUpdateUiState = this.state;
            if (appUpdateUiState.getPhase() != UpdateState.Checking && appUpdateUiState.getPhase() != UpdateState.UpToDate) {
                kotlin.jvm.functions.Function0 function0 = this.onDismiss;
                // The content lambda captures the current state with the int 3, and dismissal goes
                // through the same onDismiss passed to j3_2.l.
                Object content = q0.g_2.b(composer, 2132238495, new ContentLambda(appUpdateUiState, 3));
                j3_2.l(function0, null, false, null, null, null, null, content, composer, 805306368, 510);
            }
        }
        return c0.a;
    }
}
