/*
 * A final subclass that only passes its delegate to the superclass constructor.
 */
package unnamed;

public final class AdSdkWrapper extends dramerex.xs0 {
    public AdSdkWrapper(dramerex.zs0 delegate) {
        super(delegate);
    }
}
