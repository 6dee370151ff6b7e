package app.ui3;

/**
 * Holds ActionContent.messageItem in a q0.a_2 with a fixed key, created once at class load.
 */
public abstract class ToastHolder {
    public static final q0.a_2 dialogLambda =
            new q0.a_2(1131572520, ActionContent.messageItem, false);
}
