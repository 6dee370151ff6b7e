/*
 * Keeps the locals of a suspended ContentSlot.hasNext call across a suspension: the channel,
 * iterator, current element and the value it was resumed with. On resume, invokeSuspend stores
 * that value, flags the state and calls owner.hasNext again with null and itself.
 */
package app.channels;

import e8.ContinuationImpl;
import io.ktor.utils.io.l0_2;

import java.util.Iterator;

public final class ChannelIteratorContinuation extends ContinuationImpl {
    public Object result;
    public l0_2 channel;
    public int stateFlags;
    public Iterator iterator;
    public Object element;

    public Object lastInput;
    public final ContentSlot owner;

    public ChannelIteratorContinuation(ContentSlot contentSlot, ContinuationImpl continuation) {
        super(continuation);
        this.owner = contentSlot;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastInput = obj;
        // mark the state machine as resumed
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.hasNext(null, this);
    }
}
