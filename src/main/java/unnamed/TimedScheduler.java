package unnamed;

/**
 * Schedules work after a delay in milliseconds, either resuming a handle or running a runnable
 * that can be cancelled.
 */
public interface TimedScheduler {
    void scheduleAt(long delayMillis, ResumeHandle target);

    TimeoutHandle schedule(long delayMillis, Runnable runnable, ExecutionContext context);
}
