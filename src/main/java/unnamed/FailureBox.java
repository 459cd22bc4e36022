/*
 * Holds one final Throwable, set once in the constructor; null is not rejected.
 */
package unnamed;

/** A failed result's cause, held as a ResultBox's value. */
public final class FailureBox {
    public final Throwable exception;

    public FailureBox(Throwable exception) {
        this.exception = exception;
    }
}
