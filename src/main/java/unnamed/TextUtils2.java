/*
 * Two small helpers: string concatenation with its arguments in reverse order, and one mixing step
 * for building hash codes.
 */
package unnamed;

/** String helpers. */
public final class TextUtils2 {
    private TextUtils2() {
    }

    /** prefix followed by value, as in the binding mappers' "The tag for x is invalid. Received: " + tag. */
    public static String concat(Object value, String prefix) {
        // The value comes first in the parameters but last in the result: concat(5, "n=") gives
        // "n=5", and a null value prints as "null".
        return prefix + value;
    }

    /** One step of a data class's hashCode: (hash + the float's hash) times the multiplier. */
    public static int mixFloat(int hash, float value, int multiplier) {
        // For hash 1, value 0f and multiplier 31 this gives (1 + 0) * 31 = 31; overflow wraps
        // around without error.
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
