/*
 * Notified of a new range as a start and a duration in milliseconds.
 */
package unnamed;

public interface RangeListener {
    void onRangeChanged(long startMs, long durationMs);
}
