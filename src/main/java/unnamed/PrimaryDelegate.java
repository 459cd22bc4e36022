/*
 * ActionDelegate that only keeps the ActionFactory it was built for and adds no behaviour of its
 * own.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the delegate that ActionFactory of variant 0 creates for itself.
 */
public final class PrimaryDelegate implements ActionDelegate {
    public final ActionFactory factory;

    public PrimaryDelegate(ActionFactory factory) {
        this.factory = factory;
    }
}
