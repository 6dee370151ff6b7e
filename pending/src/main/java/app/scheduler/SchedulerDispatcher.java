/*
 * Sends both normal and yielding dispatches to CoroutineScheduler.dispatch$default on the
 * scheduler field, passing 6 and 2 respectively; the field is public and non-final, so each call
 * uses whatever scheduler it holds at that moment.
 */
package app.scheduler;

import c8.CoroutineContext;
import u8.ExecutorCoroutineDispatcher;

public abstract class SchedulerDispatcher extends ExecutorCoroutineDispatcher {
    public CoroutineScheduler scheduler;

    @Override // u8.CoroutineDispatcher
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        CoroutineScheduler.dispatch$default(this.scheduler, runnable, 6);
    }

    @Override // u8.CoroutineDispatcher
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        CoroutineScheduler.dispatch$default(this.scheduler, runnable, 2);
    }
}
