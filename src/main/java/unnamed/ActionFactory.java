/*
 * Creates a delegate bound to this factory: variant 0 gives a PrimaryDelegate, and every other
 * value, negative ones included, gives a SecondaryDelegate.
 */
package unnamed;

public final class ActionFactory extends DelegateFactory {
    public final int variant;

    public ActionFactory(int variant) {
        this.variant = variant;
    }

    public final ActionDelegate createDelegate() {
        switch (this.variant) {
            case 0:
                return new PrimaryDelegate(this);
            default:
                return new SecondaryDelegate(this);
        }
    }
}
