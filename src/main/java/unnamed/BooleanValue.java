package unnamed;

/**
 * Holds a fixed boolean and hands it out boxed.
 */
public final class BooleanValue implements ValueProvider {

    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
