/*
 * Appends true or false plus a suffix and returns the builder's whole text.
 */
package unnamed;

/** Ends a toString built in a StringBuilder (SearchViewSavedState). Not in the first commit. */
public final class StringHelpers {
    public static String concatBoolean(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
