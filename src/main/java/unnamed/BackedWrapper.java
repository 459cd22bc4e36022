/*
 * Adds nothing of its own; it only passes the backing source to BackedBase.
 */
package unnamed;

public final class BackedWrapper extends BackedBase {

    public BackedWrapper(BackingSource backing) {
        super(backing);
    }
}
