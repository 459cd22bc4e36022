/*
 * Example: a builder holding "Size(w=" with value 2.5 and close ")" returns "Size(w=2.5)"; the
 * builder keeps the added text.
 */
package unnamed;

/** Ends a toString text: appends the last value and the closing text. */
public final class MiscUtils {

    private MiscUtils() {
    }

    public static String appendAndBuild(StringBuilder builder, float value, String close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
