/*
 * Passes its three arguments unchanged to the superclass constructor and adds nothing else.
 */
package unnamed;

public final class AdsBaseAdapter extends dramerex.aq1 {
    public AdsBaseAdapter(AdsTarget initialState, AdsTarget caller, Callback callback) {
        super(initialState, caller, callback);
    }
}
