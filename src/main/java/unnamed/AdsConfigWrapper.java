/*
 * Final subclass that passes its config to the superclass constructor and adds nothing.
 */
package unnamed;

public final class AdsConfigWrapper extends dramerex.xs0 {
    public AdsConfigWrapper(dramerex.zs0 config) {
        super(config);
    }
}
