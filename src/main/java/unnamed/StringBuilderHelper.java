/*
 * Two static helpers that chain appends onto the caller's builder; a null part is appended as the
 * text null.
 */
package unnamed;

/** Appends several parts to a StringBuilder. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    /**
     * Unlike appendAll, returns the builder's whole text, not just the two parts.
     */
    public static String appendAllToString(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
