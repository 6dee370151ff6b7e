package app.galdelin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRecordReporter.getContinuousDays. It stores the resume result, then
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
        return TrainingRecordReporter.INSTANCE.getContinuousDays(this);
    }

    public ResumableContinuation(Continuation continuation) {
        super(continuation);
    }
}
