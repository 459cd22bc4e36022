/*
 * Holds one static value, built once at class load from the STRING and MESSAGE constants and the
 * result of p().
 */
package unnamed;

public abstract class SchemaHolder {
    public static final dramerex.ek1 schema = new dramerex.ek1(dramerex.tn3.STRING, dramerex.tn3.MESSAGE, dramerex.x8.p());
}
