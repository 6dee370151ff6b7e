/*
 * Builds four static a_2 holders once, when the class is first initialized. Each pairs a
 * ButtonLambda constant (the done, end, resume or pause variant) with a fixed integer and false.
 * All callers then share these same instances.
 */
package app.galdelin;

import q0.a_2;

public abstract class ActivityComposables {
    public static final a_2 activityLambda1;
    public static final a_2 activityLambda2;
    public static final a_2 activityLambda3;
    public static final a_2 activityLambda4;

    static {
        ButtonLambda functionReferenceImpl = ButtonLambda.doneButtonAlt;
        activityLambda1 = new a_2(858570502, functionReferenceImpl, false);
        ButtonLambda functionReferenceImpl2 = ButtonLambda.endButtonAlt2;
        activityLambda2 = new a_2(1537375641, functionReferenceImpl2, false);
        ButtonLambda functionReferenceImpl3 = ButtonLambda.resumeButtonAlt2;
        activityLambda3 = new a_2(-1730512254, functionReferenceImpl3, false);
        ButtonLambda functionReferenceImpl4 = ButtonLambda.pauseButtonAlt2;
        activityLambda4 = new a_2(1653317725, functionReferenceImpl4, false);
    }
}
