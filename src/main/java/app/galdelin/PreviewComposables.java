/*
 * Holds four a_2 instances created once at class initialization, each wrapping one shared
 * ButtonLambda (done, end, resume, pause) with its own fixed int key and false. Because the
 * wrappers are static, every reader gets the same instance rather than a new one per use.
 */
package app.galdelin;

import q0.a_2;

public abstract class PreviewComposables {
    public static final a_2 doneButtonLambda;
    public static final a_2 endButtonLambda;
    public static final a_2 resumeButtonLambda;
    public static final a_2 pauseButtonLambda;

    static {
        ButtonLambda doneButton = ButtonLambda.doneButton;
        doneButtonLambda = new a_2(-905802728, doneButton, false);
        ButtonLambda endButton = ButtonLambda.endButton;
        endButtonLambda = new a_2(763414827, endButton, false);
        ButtonLambda resumeButton = ButtonLambda.resumeButton;
        resumeButtonLambda = new a_2(-483513964, resumeButton, false);
        ButtonLambda pauseButton = ButtonLambda.pauseButton;
        pauseButtonLambda = new a_2(-2116883985, pauseButton, false);
    }
}
