/*
 * Attach-state listener whose behavior depends on mode. Mode 0 unregisters its owner's global
 * layout listener when the view detaches, then removes itself. Any other mode registers a touch
 * exploration listener with the accessibility manager on attach, provided the view is attached and
 * both the listener and the manager exist, and unregisters it on detach.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import java.util.WeakHashMap;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final int mode;
    public final Object target;

    public ViewAttachListener(int i10, Object obj) {
        this.mode = i10;
        this.target = obj;
    }

    private final void ignoreView(View view) {}

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        switch (this.mode) {
            case 0:
                return;
            default:
                TouchExplorationView touchView = (TouchExplorationView) this.target;
                AccessibilityManager accessibilityManager = touchView.accessibilityManager;
                if (touchView.touchExplorationListener != null && accessibilityManager != null) {
                    WeakHashMap viewMap = ViewSupport.viewMap;
                    // Registration also requires the view to report itself attached at the moment
                    // the callback runs.
                    if (touchView.isAttachedToWindow()) {
                        accessibilityManager.addTouchExplorationStateChangeListener(
                                new TouchExplorationListenerWrapper(touchView.touchExplorationListener));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        int i10 = this.mode;
        Object obj = this.target;
        switch (i10) {
            case 0:
                LayoutObserverOwner owner = (LayoutObserverOwner) obj;
                ViewTreeObserver viewTreeObserver = owner.viewTreeObserver;
                // A null observer means there is nothing to unregister, but the listener still
                // removes itself below.
                if (viewTreeObserver != null) {
                    // A dead observer cannot unregister listeners, so fetch the view's current one.
                    if (!viewTreeObserver.isAlive()) {
                        owner.viewTreeObserver = view.getViewTreeObserver();
                    }
                    owner.viewTreeObserver.removeGlobalOnLayoutListener(owner.globalLayoutListener);
                }
                // Because the listener removes itself, a later detach of the same view triggers no
                // further work from this listener.
                view.removeOnAttachStateChangeListener(this);
                return;
            default:
                TouchExplorationView touchView = (TouchExplorationView) obj;
                TouchExplorationListener listener = touchView.touchExplorationListener;
                // Both the listener and the accessibility manager must be present to unregister;
                // otherwise detach does nothing.
                if (listener != null) {
                    AccessibilityManager accessibilityManager = touchView.accessibilityManager;
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(
                                new TouchExplorationListenerWrapper(listener));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
