/*
 * Supplies one value through getValue and reports through isEnabled whether it is on.
 */
package unnamed;

/** A source of one value that may be switched off (FixedValueProvider, ValueSupplier3). Not in the first commit. */
public interface ValueSource {
    Object getValue();

    boolean isEnabled();
}
