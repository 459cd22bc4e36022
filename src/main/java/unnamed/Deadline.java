/*
 * A fixed point on the System.nanoTime clock; remainingNanos counts down to it and never goes
 * below zero.
 */
package unnamed;

public final class Deadline {

    public final long deadlineNanos;

    public Deadline(long deadlineNanos) {
        this.deadlineNanos = deadlineNanos;
    }

    public final long remainingNanos() {
        return Math.max(0, this.deadlineNanos - System.nanoTime());
    }
}
