package app.competition;

import app.login.LoginActions;

/**
 * No-argument callback that clears focus without forcing it and then sends one action to onAction.
 * Kind 0 sends InvitationCodeChanged.INSTANCE and every other kind sends LoginActions.DONE. Both
 * return y7.c0.a.
 */
public final class DispatchAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.ui.focus.FocusManager focusManager;
    public final kotlin.jvm.functions.Function1 onAction;
    public final int kind;

    public DispatchAction(androidx.compose.ui.focus.FocusManager focusManager, kotlin.jvm.functions.Function1 onAction, int kind) {
        this.kind = kind;
        this.focusManager = focusManager;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Focus is dropped before dispatch, so the handler runs with no field focused.
                this.focusManager.clearFocus(false);
                InvitationCodeChanged action = InvitationCodeChanged.INSTANCE;
                this.onAction.invoke(action);
                return y7.c0.a;
            default:
                // Every kind other than 0 lands here, including values above 1.
                this.focusManager.clearFocus(false);
                LoginActions action2 = LoginActions.DONE;
                this.onAction.invoke(action2);
                return y7.c0.a;
        }
    }
}
