/*
 * Appends a float, then a closing char or string, and returns the builder's full text; 2f prints
 * as 2.0.
 */
package unnamed;

/** Ends a data class's toString text: appends the last value and the closing character. */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    public static String appendAndFinish(StringBuilder builder, float value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    public static String appendTail(StringBuilder builder, float value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }
}
