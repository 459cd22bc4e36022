/*
 * Wraps the StringBuilder constructor; a null start throws NullPointerException.
 */
package unnamed;

/** StringBuilder helpers. */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
