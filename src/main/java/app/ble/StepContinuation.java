/*
 * Continuation for RopeDeviceConnection.connect. Each resume stores the value in result, sets the
 * sign bit of label and calls owner.connect with two null arguments and this frame; controller is
 * not read here.
 */
package app.ble;

import coroutines.ContinuationBase;
import kotlin.coroutines.Continuation;

public final class StepContinuation extends ContinuationBase {

    public RopeDeviceConnection controller;
    public final RopeDeviceConnection owner;
    public int label;
    public Object result;

    public StepContinuation(RopeDeviceConnection ropeDeviceConnection, Continuation continuation) {
        super(continuation);
        this.owner = ropeDeviceConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.connect(null, null, this);
    }
}
