/*
 * Wraps IconLambda.stage0 and stage1 in q0.a_2 instances with fixed keys, created once at class
 * load.
 */
package app.ui3;

public abstract class ComposableHolder {
    public static final q0.a_2 primaryLambda =
            new q0.a_2(2048460613, IconLambda.stage0, false);
    public static final q0.a_2 secondaryLambda =
            new q0.a_2(-1593274525, IconLambda.stage1, false);
}
