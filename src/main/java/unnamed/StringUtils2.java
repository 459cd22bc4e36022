package unnamed;

/** Joins a value and a text, as the code builds keys and file names. */
public final class StringUtils2 {

    private StringUtils2() {
    }

    public static String concat(Object first, String second) {
        return first + second;
    }

    public static String concat(String a, Object b, String c, Object d, String e) {
        return a + b + c + d + e;
    }

    public static String wrapInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Start of a span of size centred in total (halved by divisor), moved by offset. */
    public static int centeredOffset(int total, int size, int divisor, int offset) {
        return (total - size) / divisor + offset;
    }

    /** A folder, a sub-path and a file name joined as they are (a null folder reads "null"). */
    public static String concatPath(Object folder, String subPath, String name) {
        return folder + subPath + name;
    }

    public static String concatText(String a, String b, String c) {
        return a + b + c;
    }
}
