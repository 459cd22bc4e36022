/*
 * Plain string concatenation helpers of fixed arity. pathTo and concatTo append to the caller's
 * builder and return its whole contents, so for a builder already holding "x/", concatTo(builder,
 * "y", "z") returns "x/yz".
 */
package unnamed;

/** Joins the parts of the store's wallpaper paths, as the wallpaper lists build them. */
public final class LayoutMath {
    private LayoutMath() {
    }

    public static String joinPath(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static String pathTo(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    public static String concatTo(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
