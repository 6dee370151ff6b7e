package app.galdelin;

import c8.Continuation;
import e8.ContinuationImpl;

/**
 * Continuation for TrainingRecordReporter.addHealthData. It stores the resume result, then
 * re-enters that method.
 */
public final class ResumableContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        return TrainingRecordReporter.addHealthData(this);
    }

    public ResumableContinuation(Continuation continuation) {
        super(continuation);
    }
}
