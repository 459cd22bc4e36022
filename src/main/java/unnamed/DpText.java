/*
 * Formats a dp length for printing; Java's float text means 12f prints as 12.0.dp.
 */
package unnamed;

/** The text of a length in dp, as DpOffset prints its coordinates. */
public final class DpText {

    private DpText() {
    }

    public static String format(float value) {
        // NaN is the unspecified length.
        if (Float.isNaN(value)) {
            return "Dp.Unspecified";
        }
        return value + ".dp";
    }
}
