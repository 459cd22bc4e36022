/*
 * Abstract base holding an atomic handle, with attach and detach for state observers.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ObserverBase {
    public AtomicReference handle;

    public abstract void attach(StateObserver observer);

    public abstract void detach(StateObserver observer);
}
