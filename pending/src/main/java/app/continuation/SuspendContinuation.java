/*
 * A continuation frame that stores the value it is resumed with, then calls status.await with
 * itself, so await gets result, label and savedStatus from this one object.
 */
package app.continuation;

import app.suspension.Continuation;

public final class SuspendContinuation extends Continuation {
    public Object result;
    public UpgradeStatus savedStatus;
    public final UpgradeStatus status;
    public int label;

    public SuspendContinuation(UpgradeStatus status, Continuation completion) {
        super(completion);
        this.status = status;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps the lower bits, so label 1 becomes 0x80000001, a
        // negative int.
        this.label |= Integer.MIN_VALUE;
        return this.status.await(this);
    }
}
