/*
 * Builds eight static a_2 holders when the class is initialized. Each wraps a DialogContent
 * constant (back, session settings, session settings title, close) or a ButtonLambda constant
 * (challenge, done, stop, rescan), together with a fixed integer and false. The fields are
 * assigned once in the static block, so every reader gets the same eight instances.
 */
package app.galdelin;

import q0.a_2;

public abstract class FreeModeComposables {
    public static final a_2 freeModeLambda1;
    public static final a_2 freeModeLambda2;
    public static final a_2 freeModeLambda3;
    public static final a_2 freeModeLambda4;
    public static final a_2 freeModeLambda5;
    public static final a_2 freeModeLambda6;
    public static final a_2 freeModeLambda7;
    public static final a_2 freeModeLambda8;

    static {
        // Field numbers follow the order of assignment, not the kind of content: lambdas 1, 2, 5
        // and 6 hold dialog content, and 3, 4, 7 and 8 hold buttons.
        DialogContent functionReferenceImpl = DialogContent.backContent;
        freeModeLambda1 = new a_2(-145111654, functionReferenceImpl, false);
        DialogContent functionReferenceImpl2 = DialogContent.sessionSettingsContent;
        freeModeLambda2 = new a_2(-1221608639, functionReferenceImpl2, false);
        ButtonLambda functionReferenceImpl3 = ButtonLambda.challengeOutlinedButton;
        freeModeLambda3 = new a_2(831766155, functionReferenceImpl3, false);
        ButtonLambda functionReferenceImpl4 = ButtonLambda.doneTextButton;
        freeModeLambda4 = new a_2(1165032074, functionReferenceImpl4, false);
        DialogContent functionReferenceImpl5 = DialogContent.sessionSettingsTitleContent;
        freeModeLambda5 = new a_2(-611402525, functionReferenceImpl5, false);
        DialogContent functionReferenceImpl6 = DialogContent.closeContent;
        freeModeLambda6 = new a_2(2120244783, functionReferenceImpl6, false);
        ButtonLambda functionReferenceImpl7 = ButtonLambda.stopTextButton;
        freeModeLambda7 = new a_2(1607254274, functionReferenceImpl7, false);
        ButtonLambda functionReferenceImpl8 = ButtonLambda.rescanTextButton;
        freeModeLambda8 = new a_2(-982425671, functionReferenceImpl8, false);
    }
}
