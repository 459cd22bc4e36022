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
}
