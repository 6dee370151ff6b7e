package app.ble;

import coroutines.ContinuationBase;

import kotlin.coroutines.Continuation;

/**
 * Suspension frame for RopeBleService.awaitServicesDiscovered; controller is kept across
 * suspension.
 */
public final class ScanContinuation extends ContinuationBase {

    public RopeBleService controller;
    public final RopeBleService owner;
    public int label;
    public Object result;

    public ScanContinuation(RopeBleService ropeBleService, Continuation completion) {
        super(completion);
        this.owner = ropeBleService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the resume with the sign bit and re-enters awaitServicesDiscovered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitServicesDiscovered(this);
    }
}
