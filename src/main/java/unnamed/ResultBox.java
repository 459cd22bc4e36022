/*
 * An immutable holder of a single result object, fixed at construction.
 */
package unnamed;

/** What a download block hands back: its value, which is a FailureBox when it failed. */
public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }
}
