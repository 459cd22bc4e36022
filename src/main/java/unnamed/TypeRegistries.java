/*
 * Creates one shared dramerex.ek1 at class load from tn3's STRING and MESSAGE kinds and yo.o(), in
 * that argument order.
 */
package unnamed;

public abstract class TypeRegistries {

    public static final dramerex.ek1 registry;
    static {
        StringFieldKind stringType = dramerex.tn3.STRING;
        MessageFieldKind messageType = dramerex.tn3.MESSAGE;
        dramerex.yo yo = dramerex.yo.o();
        registry = new dramerex.ek1(stringType, messageType, yo);
    }
}
