/*
 * Carries one boolean that is set at construction and never changed.
 */
package unnamed;

public final class FlagHolder {
    public final boolean enabled;

    public FlagHolder(final boolean enabled) {
        this.enabled = enabled;
    }
}
