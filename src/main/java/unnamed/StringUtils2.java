package unnamed;

/** Joins a value and a text, as the code builds keys and file names. */
public final class StringUtils2 {

    private StringUtils2() {
    }

    public static String concat(Object first, String second) {
        return first + second;
    }
}
