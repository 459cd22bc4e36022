/*
 * Static helpers with no state: the appendAndClose pair and finish end a toString by adding the
 * last value and closing character and returning the text, and createValues numbers an enum's
 * values from 1.
 */
package unnamed;

/**
 * Small shared helpers the data classes call for their hashCode, toString and enum switch maps.
 */
public final class MathUtils {

    private MathUtils() {
    }

    /** The offset that centres content (size times scale) in viewSize when divisor is 2. */
    public static float center(float size, float scale, float viewSize, float divisor) {
        // Example: size 100, scale 0.5, viewSize 200 and divisor 2 give (200 - 50) / 2 = 75.
        return (viewSize - size * scale) / divisor;
    }

    /** The hash of an int constant, as Integer.hashCode gives it. */
    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }

    /** The values 1 to count of an int-backed enum, in order. */
    public static int[] createValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            // Example: count 3 gives {1, 2, 3}; count 0 gives an empty array.
            values[i] = i + 1;
        }
        return values;
    }

    /** Appends the last value and the closing character, and returns the text. */
    public static String appendAndClose(StringBuilder builder, float value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    public static String appendAndClose(StringBuilder builder, int value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    public static String finish(StringBuilder builder, float value, char close) {
        return appendAndClose(builder, value, close);
    }

    /** A builder that starts with start and then text (ViewPropertyBase.toString). */
    public static StringBuilder startBuilder(String start, String text) {
        // String.valueOf turns a null start into the text "null" rather than failing.
        return new StringBuilder(String.valueOf(start)).append(text);
    }
}
