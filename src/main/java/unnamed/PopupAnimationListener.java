/*
 * Runs fade-animation callbacks for a popup's mode view, with kind choosing both the behaviour and
 * the type of target. For kind 0 the start makes the view visible and asks its parent to reapply
 * insets, and the end restores full alpha and drops the fade animation. Any other kind treats
 * target as a HolderRef, and at the end hides and resets the view, closes the popup window or
 * refreshes the parent's insets, drops the animation and refreshes the container's insets.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class PopupAnimationListener extends AnimatorListenerBase {
    public final int kind;
    public final Object target;

    public PopupAnimationListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStart() {
        // Start callbacks only act for kind 0; other kinds do nothing here.
        switch (this.kind) {
            case 0:
                PopupHolder holder = ((PopupHolder) target);
                holder.modeView.setVisibility(View.VISIBLE);
                if (holder.modeView.getParent() instanceof View) {
                    View parent = (View) holder.modeView.getParent();
                    WeakHashMap views = ViewRegistry.views;
                    WindowTokenManager.requestApplyInsetsWhenAttached(parent);
                }
                break;
        }
    }

    @Override
    public final void onEnd() {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                PopupHolder holder = ((PopupHolder) target);
                holder.modeView.setAlpha(1.0f);
                holder.fadeAnimation.setListener(null);
                holder.fadeAnimation = null;
                break;
            default:
                PopupHolder openHolder = ((PopupHolder) ((HolderRef) target).holder);
                openHolder.modeView.setVisibility(View.GONE);
                PopupWindow popupWindow = openHolder.popupWindow;
                // With a popup window the window is dismissed; without one the view's parent is
                // asked to reapply insets instead.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                else {
                    if (openHolder.modeView.getParent() instanceof View) {
                        View parent = (View) openHolder.modeView.getParent();
                        WeakHashMap views = ViewRegistry.views;
                        WindowTokenManager.requestApplyInsetsWhenAttached(parent);
                    }
                }

                openHolder.modeView.reset();
                openHolder.fadeAnimation.setListener(null);
                openHolder.fadeAnimation = null;

                ViewGroup v = openHolder.container;
                WeakHashMap views = ViewRegistry.views;
                WindowTokenManager.requestApplyInsetsWhenAttached(v);
        }
    }
}
