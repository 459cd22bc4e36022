/*
 * Exposes Durations.DEFAULT as delay, copied once at class initialization.
 */
package unnamed;

public abstract class TimingConstants {
    public static final long delay;

    static {
        int flags = Durations.flags;
        delay = Durations.DEFAULT;
    }
}
