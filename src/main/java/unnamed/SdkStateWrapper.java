/*
 * Subclass of dramerex.xs0 that only passes the given state to the superclass constructor.
 */
package unnamed;

public final class SdkStateWrapper extends dramerex.xs0 {
    public SdkStateWrapper(dramerex.zs0 state) {
        super(state);
    }
}
