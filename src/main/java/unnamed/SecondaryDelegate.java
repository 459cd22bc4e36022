/*
 * An ActionDelegate that only keeps a reference to the factory passed in; it defines no behavior
 * of its own.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the delegate that ActionFactory of other variants creates for itself.
 */
public final class SecondaryDelegate implements ActionDelegate {
    public final ActionFactory factory;

    public SecondaryDelegate(ActionFactory factory) {
        this.factory = factory;
    }
}
