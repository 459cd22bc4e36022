/*
 * Subclass that only forwards its challenge data to the superclass constructor.
 */
package unnamed;

public final class AdsParamsWrapper extends dramerex.xs0 {
    public AdsParamsWrapper(dramerex.zs0 challengeData) {
        super(challengeData);
    }
}
