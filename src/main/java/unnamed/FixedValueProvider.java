/*
 * Returns one ValueHolder fixed at construction and reports itself as disabled.
 */
package unnamed;

public final class FixedValueProvider implements ValueSource {
    public final ValueHolder value;

    public FixedValueProvider(ValueHolder value) {
        this.value = value;
    }

    @Override
    public final ValueHolder getValue() {
        return this.value;
    }

    @Override
    public final boolean isEnabled() {
        // False whatever value was supplied.
        return false;
    }
}
