/*
 * Turns a tapped character offset into callback codes by looking up string annotations tagged
 * policy and terms in an AnnotatedString at that exact offset. invoke casts its argument to
 * Integer and queries each tag with the offset as both start and end. It then calls the callback
 * once for each tag found.
 */
package app.register;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.AnnotatedString;

public final class PolicyTermsChecker implements Function1 {
    public final int caseIndex;
    /**
     * The annotated text whose tagged ranges decide which code, if any, is sent.
     */
    public final AnnotatedString client;
    public final Function1 callback;

    public PolicyTermsChecker(AnnotatedString client, Function1 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.client = client;
        this.callback = callback;
    }

    // Reports 2 for a tap on the "policy" span and 3 for a tap on the "terms" span
    @Override
    public final Object invoke(Object obj) {
        int caseIndexValue = this.caseIndex;
        // A non-Integer argument throws ClassCastException, and a null one throws
        // NullPointerException on unboxing.
        int intValue = ((Integer) obj).intValue();
        switch (caseIndexValue) {
            case 0:
                AnnotatedString client = this.client;
                AnnotatedString.Range policyRange = (AnnotatedString.Range) z7.p_2.E(client.getStringAnnotations("policy", intValue, intValue));
                Function1 callback = this.callback;
                if (policyRange != null) {
                    callback.invoke(2);
                }
                // Checked separately from the policy test, so an offset inside both tagged ranges
                // sends 2 and then 3, and an offset in neither sends nothing.
                if (((AnnotatedString.Range) z7.p_2.E(client.getStringAnnotations("terms", intValue, intValue))) != null) {
                    callback.invoke(3);
                }
                return Unit.INSTANCE;
            // Runs the same lookups as case 0, so caseIndex does not change the outcome.
            default:
                AnnotatedString client2 = this.client;
                AnnotatedString.Range policyRange2 = (AnnotatedString.Range) z7.p_2.E(client2.getStringAnnotations("policy", intValue, intValue));
                Function1 callback2 = this.callback;
                if (policyRange2 != null) {
                    callback2.invoke(2);
                }
                if (((AnnotatedString.Range) z7.p_2.E(client2.getStringAnnotations("terms", intValue, intValue))) != null) {
                    callback2.invoke(3);
                }
                return Unit.INSTANCE;
        }
    }
}
