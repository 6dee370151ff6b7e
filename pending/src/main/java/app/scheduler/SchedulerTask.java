/*
 * Base Runnable holding a submission time and blocking flag, both public and reassignable after
 * construction.
 */
package app.scheduler;

public abstract class SchedulerTask implements Runnable {
    public long submissionTime;
    public boolean blocking;

    public SchedulerTask(long submissionTime, boolean blocking) {
        this.submissionTime = submissionTime;
        this.blocking = blocking;
    }
}
