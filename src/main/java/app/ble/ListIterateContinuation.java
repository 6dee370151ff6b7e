/*
 * Continuation for RenleRiaBleManager.resetHandlesBeforeCountdown. Each resume stores the value in
 * result, sets the sign bit of label and calls resetHandlesBeforeCountdown again with this frame
 * as its only argument. The item, list, iterator and index fields are not read in this class.
 */
package app.ble;

import java.util.Iterator;
import java.util.List;

import coroutines.ContinuationBase;
import kotlin.coroutines.Continuation;

public final class ListIterateContinuation extends ContinuationBase {

    public Object item;
    public List list;
    public final RenleRiaBleManager owner;
    public Iterator iterator;
    public int index;
    public int label;
    public Object result;

    public ListIterateContinuation(RenleRiaBleManager renleRiaBleManager, Continuation continuation) {
        super(continuation);
        this.owner = renleRiaBleManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resetHandlesBeforeCountdown(this);
    }
}
