package app.competition;

import app.login.LoginActions;

/**
 * No-argument callback that calls y0.f_2.a on the focus manager and then sends one action. kind 0
 * sends InvitationCodeChanged; any other kind sends LoginActions.DONE.
 */
public final class DispatchAction implements k8.a_2 {
    public final y0.f_2 focusManager;
    public final k8.c_2 onAction;
    public final int kind;

    public DispatchAction(y0.f_2 focusManager, k8.c_2 onAction, int kind) {
        this.kind = kind;
        this.focusManager = focusManager;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // In both branches this runs before the action is dispatched.
                y0.f_2.a(this.focusManager);
                InvitationCodeChanged action = InvitationCodeChanged.INSTANCE;
                this.onAction.invoke(action);
                return y7.c0.a;
            default:
                y0.f_2.a(this.focusManager);
                LoginActions action2 = LoginActions.DONE;
                this.onAction.invoke(action2);
                return y7.c0.a;
        }
    }
}
