/*
 * Lists five worker states, CPU_ACQUIRED through TERMINATED, in declaration order.
 */
package app.scheduler;

public enum WorkerState {
    CPU_ACQUIRED,
    BLOCKING,
    PARKING,
    DORMANT,
    TERMINATED
}
