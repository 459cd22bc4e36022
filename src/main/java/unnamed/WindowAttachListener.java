/*
 * Runs one of two attach-state reactions, chosen by the constructor used. The tracker form (type
 * 1) waits for the view's first attach, removes itself so it acts once, reads the activity
 * window's token, and reports it to the tracker only when both the activity and the token exist.
 * It holds the activity through a WeakReference so the listener does not keep it alive. The holder
 * form (type 0) ignores attach; on detach it clears the value holder and unregisters itself from
 * the binding's root view.
 */
package unnamed;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public final class WindowAttachListener implements View.OnAttachStateChangeListener {

    public final int type;
    public final Object first;
    public final Object second;

    public WindowAttachListener(WindowTokenTracker tracker, Activity activity) {
        this.type = 1;
        tracker.getClass();
        this.first = tracker;
        this.second = new WeakReference(activity);
    }

    public WindowAttachListener(ValueHolder valueHolder, BindingHolder bindingHolder) {
        this.type = 0;
        this.first = valueHolder;
        this.second = bindingHolder;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Throws NullPointerException at once if the view is null.
        view.getClass();
        switch (this.type) {
            case 0:
                return;
            default:
                // Unregisters before reading the token, so a later reattach does not report again
                // even when this attempt finds no token.
                view.removeOnAttachStateChangeListener(this);
                Activity activity = (Activity) ((WeakReference) this.second).get();
                IBinder iBinder = null;
                Window window = activity == null ? null : activity.getWindow();
                WindowManager.LayoutParams attributes = window == null ? null : window.getAttributes();
                if (attributes != null) {
                    iBinder = attributes.token;
                }
                // A collected activity, a missing window or attributes, or a null token all end
                // here without notifying the tracker.
                if (activity == null || iBinder == null) {
                    return;
                }
                ((WindowTokenTracker) this.first).onTokenAvailable(iBinder, activity);
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        view.getClass();
        switch (this.type) {
            case 0:
                ((ValueHolder) this.first).setValue(null);
                ((BindingHolder) this.second).binding.getRoot().removeOnAttachStateChangeListener(this);
                return;
            default:
                return;
        }
    }
}
