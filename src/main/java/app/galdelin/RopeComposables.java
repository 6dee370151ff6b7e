/*
 * Builds three static a_2 holders when the class is initialized, from the end, resume and pause
 * ButtonLambda constants, each with a fixed integer and false.
 */
package app.galdelin;

import q0.a_2;

public abstract class RopeComposables {
    public static final a_2 pauseLambda;
    public static final a_2 startLambda;
    public static final a_2 stopLambda;

    static {
        // Mapping as written: startLambda wraps endButtonAlt, pauseLambda wraps resumeButtonAlt
        // and stopLambda wraps pauseButtonAlt.
        ButtonLambda functionReferenceImpl = ButtonLambda.endButtonAlt;
        startLambda = new a_2(-937793659, functionReferenceImpl, false);
        ButtonLambda functionReferenceImpl2 = ButtonLambda.resumeButtonAlt;
        pauseLambda = new a_2(-137470610, functionReferenceImpl2, false);
        ButtonLambda functionReferenceImpl3 = ButtonLambda.pauseButtonAlt;
        stopLambda = new a_2(-403497984, functionReferenceImpl3, false);
    }
}
