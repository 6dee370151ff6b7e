/*
 * Continuation for RenleRiaBleManager.reconnect. Each resume stores the value in result, sets the
 * sign bit of label and calls reconnect with a null first argument and this frame. The first,
 * second, third and controller fields are not read here.
 */
package app.ble;

import coroutines.ContinuationBase;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationBase {

    public Object first;
    public RopeDeviceConnection controller;
    public final RenleRiaBleManager owner;
    public Object second;
    public int label;
    public Object result;
    public Object third;

    public SuspendContinuation(RenleRiaBleManager renleRiaBleManager, Continuation continuation) {
        super(continuation);
        this.owner = renleRiaBleManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.reconnect(null, this);
    }
}
