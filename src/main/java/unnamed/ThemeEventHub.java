/*
 * Process-wide registry that relays each posted event to its observers on the main thread.
 * Registration is synchronized and rejects duplicates, so an observer gets each event at most
 * once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

/** Hands each widget-theme event (a WidgetApplyEvent) to the widget views that registered, on the main thread. */
public final class ThemeEventHub {
    public static final ThemeEventHub instance = new ThemeEventHub();

    private final ArrayList<Observer> observers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public synchronized void register(Observer observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void unregister(Observer observer) {
        observers.remove(observer);
    }

    @SuppressWarnings("unchecked")
    public void post(Object event) {
        handler.post(() -> {
            ArrayList<Observer> current;
            synchronized (this) {
                // The list is copied under the lock, so observers may register or unregister
                // during delivery without a ConcurrentModificationException; such changes take
                // effect from the next event.
                current = new ArrayList<>(observers);
            }
            for (Observer observer : current) {
                observer.onChanged(event);
            }
        });
    }
}
