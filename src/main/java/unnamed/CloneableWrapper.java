/*
 * Wraps StateData so it can be read through StateSource, and delegates clone to StateHolder's
 * copy.
 */
package unnamed;

public final class CloneableWrapper extends StateHolder implements StateSource {
    @Override
    public final StateData getState() {
        return this.state;
    }

    @Override
    public final Object clone() {
        return copy();
    }
    public CloneableWrapper(StateData stateData) {
        super(stateData);
    }
}
