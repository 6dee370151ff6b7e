/*
 * Carries the request, context, label and last result of a suspended
 * TrainingRecordReporter.saveTrainingRecord call in public fields. On resume, invokeSuspend stores
 * the incoming value and re-enters saveTrainingRecord with null for both arguments and this
 * continuation as the third.
 */
package app.galdelin;

import android.content.Context;
import kotlin.coroutines.Continuation;
import data.remote.dto.CreateTrainingRecordRequest;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {
    public CreateTrainingRecordRequest scope;

    public Object result;

    public int label;
    public Context context;

    public ScanContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the state machine as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return TrainingRecordReporter.INSTANCE.saveTrainingRecord(null, null, this);
    }
}
