/*
 * Adapts a plain Runnable to SchedulerTask so it carries a submission time and blocking flag; run
 * just calls the wrapped runnable.
 */
package app.scheduler;

import u8.b0_2;

public final class RunnableTask extends SchedulerTask {
    public final Runnable task;

    public RunnableTask(Runnable runnable, long j, boolean z) {
        super(j, z);
        this.task = runnable;
    }

    public final void run() {
        this.task.run();
    }

    /**
     * For a runnable of class Foo with submissionTime 1200 and blocking false, this gives
     * Task[Foo@…, 1200, Non-blocking], with the time and flag read at call time.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = this.task;
        sb.append(runnable.getClass().getSimpleName());
        sb.append('@');
        sb.append(b0_2.n(runnable));
        sb.append(", ");
        sb.append(this.submissionTime);
        sb.append(", ");
        sb.append(this.blocking ? "Blocking" : "Non-blocking");
        sb.append(']');
        return sb.toString();
    }
}
