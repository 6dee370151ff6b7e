package app.ui3;

/**
 * The main tabs' top bar icons, IconLambda stages 7 (messages) and 8 (settings), wrapped in q0.a_2
 * with fixed keys, created once at class load.
 */
public abstract class MainTabIcons {
    public static final q0.a_2 primaryActionIcon =
            new q0.a_2(-1730469467, IconLambda.stage7, false);
    public static final q0.a_2 secondaryActionIcon =
            new q0.a_2(1862052678, IconLambda.stage8, false);
}
