/*
 * Continuation for GattConnectionHelper.connectGatt. Each resume stores the value in result, sets
 * the sign bit of label and calls handler.connectGatt with four null arguments and this frame. The
 * machine field is not read in this class.
 */
package app.ble;

import app.register.RegisterEventHandler;

import coroutines.ContinuationBase;
import kotlin.coroutines.Continuation;

public final class PhaseContinuation extends ContinuationBase {

    public final GattConnectionHelper handler;
    public int label;
    public Object result;
    public RegisterEventHandler machine;

    public PhaseContinuation(GattConnectionHelper gattConnectionHelper, Continuation continuation) {
        super(continuation);
        this.handler = gattConnectionHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.connectGatt(null, null, null, null, this);
    }
}
