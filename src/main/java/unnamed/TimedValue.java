/*
 * Holds one long time value in milliseconds, fixed at construction.
 */
package unnamed;

public final class TimedValue extends BaseValue {
    public final long timeMillis;

    public TimedValue(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
