package app.ble;

import coroutines.Continuation;

import suspension.Completion;

/**
 * Suspension frame for RopeBleService.awaitNotifyReady; controller is kept across suspension.
 */
public final class ReadContinuation extends Continuation {

    public RopeBleService controller;
    public final RopeBleService owner;
    public int label;
    public Object result;

    public ReadContinuation(RopeBleService ropeBleService, Completion completion) {
        super(completion);
        this.owner = ropeBleService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the resume with the sign bit and re-enters awaitNotifyReady with this frame.
        this.label |= Integer.MIN_VALUE;
        return RopeBleService.awaitNotifyReady(this.owner, this);
    }
}
