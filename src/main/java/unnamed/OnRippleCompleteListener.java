/*
 * A single no-argument callback; completion carries no data to the listener.
 */
package unnamed;

/** Told when a RippleView's ripple has finished, the moment its click counts. */
public interface OnRippleCompleteListener {
    void onComplete();
}
