/*
 * Continuation for RenleRiaBleManager.startAll. Each resume stores the value in result, sets the
 * sign bit of label and calls owner.startAll again with null, 0, 0 and this frame. The count,
 * processor, iterator, batch, index and start fields are not touched in this class.
 */
package app.ble;

import app.galdelin.WorkoutMode;

import java.util.Iterator;

import coroutines.ContinuationBase;
import kotlin.coroutines.Continuation;

public final class BatchContinuation extends ContinuationBase {

    public int count;
    public RenleRiaBleManager processor;
    public Iterator iterator;
    public final RenleRiaBleManager owner;
    public WorkoutMode batch;
    public int index;
    public int label;
    public Object result;
    public int start;

    public BatchContinuation(RenleRiaBleManager ropeBleService, Continuation continuation) {
        super(continuation);
        this.owner = ropeBleService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startAll(null, 0, 0, this);
    }
}
