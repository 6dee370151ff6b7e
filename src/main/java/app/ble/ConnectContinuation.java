/*
 * Continuation for RopeBleService.resetBeforeCountdown. Each resume stores the value in result,
 * sets the sign bit of label and calls owner.resetBeforeCountdown with this frame. The controller,
 * connected and service fields are declared here but not read in this class.
 */
package app.ble;

import com.obbedex.jump.data.bluetooth.brand.RopeController;

import coroutines.ContinuationBase;
import kotlin.coroutines.Continuation;

public final class ConnectContinuation extends ContinuationBase {

    public RopeController controller;
    public boolean connected;
    public final RopeBleService owner;
    public int label;
    public RopeBleService service;
    public Object result;

    public ConnectContinuation(RopeBleService ropeBleService, Continuation continuation) {
        super(continuation);
        this.owner = ropeBleService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resetBeforeCountdown(this);
    }
}
