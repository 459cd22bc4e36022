package unnamed;

/** Holds the default map entry that pairs string keys with message values. */
public abstract class AdSdkConstants {

    /**
     * The value and key wire types are given in that order: string key, then message value.
     */
    public static final dramerex.ek1 registry = new dramerex.ek1(dramerex.tn3.STRING, dramerex.tn3.MESSAGE, dramerex.yo.o());
}
