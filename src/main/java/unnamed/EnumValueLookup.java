/*
 * Looks value up through dramerex.k9.a().get and throws a checked Exception naming this class and
 * the number when nothing is found.
 */
package unnamed;

public final class EnumValueLookup {

    public static dramerex.k9 forNumber(int value) throws Exception {
        dramerex.k9 result = (dramerex.k9) dramerex.k9.a().get(value);
        if (result == null) {
            throw new Exception("Invalid for value enum " + EnumValueLookup.class.getName() + ": " + value);
        }
        return result;
    }
}
