/*
 * Re-declares the inherited onComplete as this type's one completion callback, taking no arguments
 * and returning nothing.
 */
package unnamed;

/** Told once a job completes; a ripple that finished its animation is one. */
public interface CompletionListener extends OnRippleCompleteListener {
    @Override
    void onComplete();
}
