/*
 * Builds an extras holder whose map starts as a copy of another holder's entries; the int
 * constructor copies EmptyExtras.
 */
package unnamed;

public final class CreationExtrasCopy
extends ExtrasHolder {
    public CreationExtrasCopy(ExtrasHolder source) {
        source.getClass();
        this.map.putAll(source.map);
    }

    public CreationExtrasCopy(int ignored) {
        this(EmptyExtras.INSTANCE);
    }
}
