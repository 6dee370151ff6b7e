/*
 * Wraps a ShareViewModel call as a no-argument callback chosen by kind. Kind 0 sends
 * CategoryChanged and kind 1 sends SaveClicked. Any other kind applies a StateReducer2 built with
 * 26 directly, with no refresh; refreshShare passes kind 2.
 */
package app.profile.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.article.StateReducer2;

public final class ShareActionRunner implements Function0 {
    public final int kind;
    public final ShareViewModel viewModel;

    public ShareActionRunner(ShareViewModel shareViewModel, int kind) {
        this.kind = kind;
        this.viewModel = shareViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.handleAction(CategoryChanged.INSTANCE);
                break;
            case 1:
                this.viewModel.handleAction(SaveClicked.INSTANCE);
                break;
            default:
                this.viewModel.updateState(new StateReducer2(26));
                break;
        }
        return Unit.INSTANCE;
    }
}
