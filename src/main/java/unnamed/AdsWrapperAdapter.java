/*
 * Hands its single argument unchanged to the superclass constructor and adds no behaviour of its
 * own.
 */
package unnamed;

public final class AdsWrapperAdapter extends dramerex.xs0 {
    public AdsWrapperAdapter(dramerex.zs0 transformational) {
        super(transformational);
    }
}
