/*
 * A single shared dispatcher that sends every runnable to the scheduler held by
 * DefaultDispatcher.INSTANCE, passing true as the second argument; dispatchYield differs from
 * dispatch only in passing true as the third. limitedParallelism first calls z8.a_2.a on the
 * count, then returns this same instance when the count is at least l_2.d and defers to the
 * superclass below that.
 */
package app.scheduler;

import c8.CoroutineContext;
import u8.CoroutineDispatcher;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override // u8.CoroutineDispatcher
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        DefaultDispatcher.INSTANCE.scheduler.c(runnable, true, false);
    }

    @Override // u8.CoroutineDispatcher
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        DefaultDispatcher.INSTANCE.scheduler.c(runnable, true, true);
    }

    @Override // u8.CoroutineDispatcher
    public final CoroutineDispatcher limitedParallelism(int i) {
        z8.a_2.a(i);
        return i >= l_2.d ? this : super.limitedParallelism(i);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Dispatchers.IO";
    }
}
