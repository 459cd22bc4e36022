/*
 * Receives events and reposts each one to the host's handler as a TaskRunnable3 of kind 8 carrying
 * this handler and the event. dispatchPending looks up the DispatchTarget stored under key in
 * host.targets and passes the event to it. It does nothing when no target is registered.
 */
package unnamed;

import java.util.Set;

public final class ItemEventHandler implements EventListener {
    public final ViewHost host;
    public final Callback2 callback;
    public PendingAccessor pending;
    public final Key key;
    public boolean dispatched;
    public Set pendingSet;

    public ItemEventHandler(ViewHost host, Callback2 callback, Key key) {
        super();
        this.host = host;
        this.pending = null;
        this.pendingSet = null;
        this.dispatched = false;
        this.callback = callback;
        this.key = key;
    }

    public final void dispatchPending(Event event) {
        final DispatchTarget target = (DispatchTarget) host.targets.get(key);
        if (target != null) {
             target.dispatch(event);
        }
    }

    @Override // unnamed.EventListener
    public final void onEvent(Event photo) {
        // handled later on the host's handler
        host.handler.post(new TaskRunnable3(8, this, photo, false));
    }
}
