/*
 * Wraps an AppUpdateViewModel in a no-argument callback that sends DismissAction when kind is 0
 * and RetryAction for any other kind, then returns c0.a.
 */
package app.update;

import y7.c0;

public final class ActionRunner implements kotlin.jvm.functions.Function0 {
    public final AppUpdateViewModel viewModel;
    public final int kind;

    public ActionRunner(AppUpdateViewModel appUpdateViewModel, int i) {
        this.kind = i;
        this.viewModel = appUpdateViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.onAction(DismissAction.INSTANCE);
                break;
            default:
                this.viewModel.onAction(RetryAction.INSTANCE);
                break;
        }
        return c0.a;
    }
}
