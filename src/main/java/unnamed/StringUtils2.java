/*
 * Static joins for keys, paths and labels built by Java string concatenation or chained appends:
 * null values become the text null, and no separator is ever added unless passed in.
 */
package unnamed;

/** Joins a value and a text, as the code builds keys and file names. */
public final class StringUtils2 {

    private StringUtils2() {
    }

    /**
     * concat(12, "px") gives "12px"; a null first gives "nullpx".
     */
    public static String concat(Object first, String second) {
        return first + second;
    }

    /** A per-item key: the prefix, then the item's id ("pref_x_" and 12 give "pref_x_12"). */
    public static String keyForId(long id, String prefix) {
        return prefix + id;
    }

    /**
     * Five parts in order: ("a", 1, "b", 2, "c") gives "a1b2c".
     */
    public static String concat(String a, Object b, String c, Object d, String e) {
        return a + b + c + d + e;
    }

    /**
     * wrapInt(3, "(", ")") gives "(3)".
     */
    public static String wrapInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Start of a span of size centred in total (halved by divisor), moved by offset. */
    public static int centeredOffset(int total, int size, int divisor, int offset) {
        // Integer division rounds toward zero: total 100, size 31, divisor 2, offset 4 gives 69 /
        // 2 = 34, plus 4 = 38.
        return (total - size) / divisor + offset;
    }

    /** A folder, a sub-path and a file name joined as they are (a null folder reads "null"). */
    public static String concatPath(Object folder, String subPath, String name) {
        return folder + subPath + name;
    }

    public static String concatText(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Returns the builder's whole text, including what it held before; the same holds for
     * appendAndBuild, buildPath, joinPath and appendPath.
     */
    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String appendAndBuild(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    /** A picture's size after a label: ("Size: ", 1080, 1920, " x ") gives "Size: 1080 x 1920". */
    public static String formatResolution(String label, int width, int height, String separator) {
        return label + width + separator + height;
    }

    /**
     * The separator goes only between folder and subPath: ("/a", "/", "b") on an empty builder
     * gives "/a/b".
     */
    public static String buildPath(StringBuilder builder, String folder, String separator, String subPath) {
        return builder.append(folder).append(separator).append(subPath).toString();
    }

    public static String joinWithSuffix(String prefix, String name, String suffix) {
        return prefix + name + suffix;
    }

    public static String joinPath(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    public static String appendPath(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    /**
     * concatSuffix("icon", ".png") gives "icon.png".
     */
    public static String concatSuffix(String name, String suffix) {
        return name + suffix;
    }
}
