/*
 * Bundles one of three cleanup actions, chosen by an integer type, into a Disposable. dispose()
 * undoes a registration: it removes a configuration watcher from the application context, an item
 * from a queue, or a callback from a registry.
 */
package unnamed;

import android.content.Context;

public final class DisposableAction implements Disposable {
    public final int type;
    public final Object first;
    public final Object second;

    public DisposableAction(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void dispose() {
        switch (this.type) {
            case 0:
                Context context = (Context) this.first;
                // Unregisters through the application context, so the watcher is removed from the
                // same object whichever Context was passed in.
                context.getApplicationContext().unregisterComponentCallbacks((ConfigurationWatcher) this.second);
                return;
            case 1:
                ((ExpandState) this.first).queue.removeItem((QueuedItem) this.second);
                return;
            default:
                ((CallbackRegistry) this.first).callbacks.remove((RegisteredCallback) this.second);
                return;
        }
    }
}
