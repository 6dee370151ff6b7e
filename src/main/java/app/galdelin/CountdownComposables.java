/*
 * Builds two static a_2 holders when the class is initialized, pairing the cancel and confirm
 * text-button ButtonLambda constants with fixed integers and false.
 */
package app.galdelin;

import q0.a_2;

public abstract class CountdownComposables {
    public static final a_2 countdownLambda1;
    public static final a_2 countdownLambda2;

    static {
        ButtonLambda functionReferenceImpl = ButtonLambda.cancelTextButtonAlt;
        countdownLambda1 = new a_2(1111755968, functionReferenceImpl, false);
        ButtonLambda functionReferenceImpl2 = ButtonLambda.confirmTextButtonAlt;
        countdownLambda2 = new a_2(1059235511, functionReferenceImpl2, false);
    }
}
