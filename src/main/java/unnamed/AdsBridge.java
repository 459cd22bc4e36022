/*
 * Subclass of dramerex.xs0 that only hands the given default instance to its base constructor.
 */
package unnamed;

public final class AdsBridge extends dramerex.xs0 {
    public AdsBridge(dramerex.zs0 defaultInstance) {
        super(defaultInstance);
    }
}
