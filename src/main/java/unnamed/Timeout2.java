/*
 * Holds an optional absolute deadline on the System.nanoTime clock and a separate timeout length
 * in nanoseconds, with chainable setters. throwIfReached() checks thread interruption first and
 * then the deadline, if one is set.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeout2 {

    public static final NoTimeout NONE = new NoTimeout();
    public boolean hasDeadline;
    public long deadlineNanos;
    public long timeoutNanos;

    public Timeout2() {
        super();
    }

    public Timeout2 clearDeadline() {
        Boolean value = Boolean.valueOf(false);
        this.hasDeadline = value.booleanValue();
        return this;
    }

    public Timeout2 clearTimeout() {
        this.timeoutNanos = 0L;
        return this;
    }

    /**
     * Without a deadline this reaches Preconditions2.fail. The 0 result comes back only if that
     * call returns.
     */
    public long deadlineNanoTime() {
        if (!this.hasDeadline) {
            Preconditions2.fail("No deadline");
            return 0L;
        }
        return this.deadlineNanos;
    }

    /**
     * Takes an absolute System.nanoTime reading, not a duration, because throwIfReached compares
     * it with the current nanoTime.
     */
    public Timeout2 deadline(long deadlineNanos) {
        Boolean value = Boolean.valueOf(true);
        this.hasDeadline = value.booleanValue();
        this.deadlineNanos = deadlineNanos;
        return this;
    }

    public boolean hasDeadline() {
        return this.hasDeadline;
    }

    public void throwIfReached() throws InterruptedIOException {
        // Interruption is checked first, so an interrupted thread gets "interrupted" even when no
        // deadline is set.
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
        if (!this.hasDeadline) {
            return;
        }
        // Comparing the difference instead of the two readings keeps the check right if nanoTime
        // wraps around. A deadline exactly at the current time counts as reached.
        if (this.deadlineNanos - System.nanoTime() > 0L) {
            return;
        }
        throw new InterruptedIOException("deadline reached");
    }

    public Timeout2 timeout(long millis) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Negative values are rejected and 0 is accepted. For example, 250 ms is stored as
        // 250,000,000 ns.
        if (millis < 0L) {
            ColorSpaces.throwIllegalArgument("timeout < 0: " + millis);
            return null;
        }
        this.timeoutNanos = unit.toNanos(millis);
        return this;
    }
}
