/*
 * Runs the wrapped action only when condition matches what kind asks for. Kind 0 runs it if
 * condition is true, and any other kind runs it if condition is false.
 */
package app.update;

import y7.c0;

public final class ConditionalAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;
    public final boolean condition;
    public final int kind;

    public ConditionalAction(boolean z, int i, kotlin.jvm.functions.Function0 function0) {
        this.kind = i;
        this.condition = z;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For example, kind 0 with condition false returns c0.a without calling the
                // action.
                if (this.condition) {
                    this.action.invoke();
                }
                return c0.a;
            default:
                if (!this.condition) {
                    this.action.invoke();
                }
                return c0.a;
        }
    }
}
