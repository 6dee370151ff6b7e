/*
 * Exposes one shared coroutine dispatcher whose scheduler is built once at class load and which
 * refuses to close.
 */
package app.scheduler;

import u8.CoroutineDispatcher;

public final class DefaultDispatcher extends SchedulerDispatcher {
    public static final DefaultDispatcher INSTANCE;

    static {
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        int i = l_2.c;
        // The scheduler is set before INSTANCE is assigned, so code reading INSTANCE finds it in
        // place.
        defaultDispatcher.scheduler = new CoroutineScheduler(i, l_2.d, l_2.e, l_2.a);
        INSTANCE = defaultDispatcher;
    }

    @Override // u8.CoroutineDispatcher
    public final CoroutineDispatcher limitedParallelism(int i) {
        z8.a_2.a(i);
        // Any request at or above l_2.c, the scheduler's first argument, returns this dispatcher
        // unchanged; smaller values get the superclass's limited view.
        return i >= l_2.c ? this : super.limitedParallelism(i);
    }

    /**
     * Closing is refused because this instance and its scheduler are process-wide and shared with
     * IoDispatcher.
     */
    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Dispatchers.Default";
    }
}
