package app.ui3;

/**
 * Holds ActionContent.challengeButton in a q0.a_2 with a fixed key, created once at class load.
 */
public abstract class MessageHolder {
    public static final q0.a_2 toastLambda =
            new q0.a_2(826622629, ActionContent.challengeButton, false);
}
