/*
 * Builds one static ek1 default from the STRING value type and an empty string.
 */
package unnamed;

public abstract class AdDefaults {
    public static final dramerex.ek1 defaultString;

    static {
        ValueType stringClass = dramerex.tn3.STRING;
        defaultString = new dramerex.ek1(stringClass, stringClass, "");
    }
}
