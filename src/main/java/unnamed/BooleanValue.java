/*
 * Holds one fixed boolean and exposes it, boxed, as a Compose State value.
 */
package unnamed;

public final class BooleanValue implements androidx.compose.runtime.State {

    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
