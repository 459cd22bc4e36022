/*
 * Runs a wrapped Runnable as a dc5 task, and describes it by the runnable's class name,
 * MetadataReader.t, the inherited a value and the b flag.
 */
package unnamed;

public final class RunnableTask extends dc5 {
    public final Runnable runnable;

    public RunnableTask(long delayTime, Runnable runnable, boolean ui) {
        super(delayTime, ui);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        runnable.run();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Task[").append(this.runnable.getClass().getSimpleName()).append('@').append(MetadataReader.t(this.runnable)).append(", ").append(this.a).append(", ");
        // Ends with "Blocking" when b is true and "Non-blocking" otherwise, then closes the
        // bracket.
        return Interpolator2.v(sb, this.b ? "Blocking" : "Non-blocking", ']');
    }
}
