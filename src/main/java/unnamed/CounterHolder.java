/*
 * Mutable box for one int count, which starts at zero.
 */
package unnamed;

/** A count that a posted task raises (TaskRunnable4 case 18). Not in the first commit. */
public final class CounterHolder {
    public int count;
}
