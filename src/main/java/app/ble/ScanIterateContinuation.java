/*
 * Continuation for RenleRiaBleManager.pauseAll. Each resume stores the value in result, sets the
 * sign bit of label and calls pauseAll again with this frame. The iterator and index fields are
 * not read here.
 */
package app.ble;

import java.util.Iterator;

import coroutines.ContinuationBase;
import kotlin.coroutines.Continuation;

public final class ScanIterateContinuation extends ContinuationBase {

    public Iterator iterator;
    public final RenleRiaBleManager owner;
    public int index;
    public int label;
    public Object result;

    public ScanIterateContinuation(RenleRiaBleManager ropeBleService, Continuation continuation) {
        super(continuation);
        this.owner = ropeBleService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.pauseAll(this);
    }
}
