/*
 * Builds three a_2 instances once, when the class is initialized, each pairing a fixed int key and
 * false with a shared content object: two ButtonLambda instances and the count-input
 * DialogContent. Reading any field triggers that initialization.
 */
package app.galdelin;

import q0.a_2;

public abstract class MainComposables {
    public static final a_2 cancelButtonLambda;
    public static final a_2 confirmButtonLambda;
    public static final a_2 countInputLabelLambda;

    static {
        ButtonLambda cancelTextButton = ButtonLambda.cancelTextButton;
        cancelButtonLambda = new a_2(858696058, cancelTextButton, false);
        ButtonLambda confirmTextButton = ButtonLambda.confirmTextButton;
        confirmButtonLambda = new a_2(-106313551, confirmTextButton, false);
        DialogContent countInputContent = DialogContent.countInputContent;
        countInputLabelLambda = new a_2(1708161855, countInputContent, false);
    }
}
