/*
 * Holds two mutable references, one of type jc4 and one of type jc, both initially null.
 */
package unnamed;

public final class PairHolder {
    public jc4 first;
    public jc second;
}
