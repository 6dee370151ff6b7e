/*
 * Continuation for RopeBleService.awaitNotifyReady. Each resume stores the value in result, sets
 * the sign bit of label and calls awaitNotifyReady again with this frame; controller is not read
 * here.
 */
package app.ble;

import coroutines.ContinuationBase;

import kotlin.coroutines.Continuation;

public final class ReadContinuation extends ContinuationBase {

    public RopeBleService controller;
    public final RopeBleService owner;
    public int label;
    public Object result;

    public ReadContinuation(RopeBleService ropeBleService, Continuation completion) {
        super(completion);
        this.owner = ropeBleService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitNotifyReady(this);
    }
}
