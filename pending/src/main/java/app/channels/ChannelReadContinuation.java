/*
 * Keeps the locals of a suspended ConnectionState.read call across a suspension; on resume,
 * invokeSuspend stores the value it received, flags the state and calls the static read again with
 * two nulls and itself.
 */
package app.channels;

import c8.Continuation;
import e8.ContinuationImpl;
import io.ktor.utils.io.l0_2;

public final class ChannelReadContinuation extends ContinuationImpl {
    public Object result;
    public l0_2 channel;
    public int stateFlags;
    public Object current;
    public Object lastInput;

    public ChannelReadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastInput = obj;
        // mark the state machine as resumed
        this.stateFlags |= Integer.MIN_VALUE;
        return ConnectionState.read(null, null, this);
    }
}
