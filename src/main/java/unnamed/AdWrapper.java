/*
 * Subclass of dramerex.xs0 that only passes its dramerex.zs0 parent on to the superclass
 * constructor.
 */
package unnamed;

public final class AdWrapper extends dramerex.xs0 {
    public AdWrapper(dramerex.zs0 parent) {
        super(parent);
    }
}
