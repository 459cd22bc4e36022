package unnamed;

/** String helpers. */
public final class TextUtils2 {
    private TextUtils2() {
    }

    /** prefix followed by value, as in the binding mappers' "The tag for x is invalid. Received: " + tag. */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }
}
