/*
 * Forwards each scroll change in the view tree to a static helper on the controller's class. It
 * passes the view, ad context, key, window layout params, position, controller and window manager
 * captured at construction. The listener keeps no state of its own, so every scroll event makes
 * one call with the same argument objects.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class ScrollPositionListener implements ViewTreeObserver.OnScrollChangedListener {
    public final View view;
    public final dramerex.lw0 adContext;
    public final String key;
    public final WindowManager.LayoutParams layoutParams;
    public final int position;
    public final dramerex.bj1 controller;
    public final WindowManager windowManager;

    public ScrollPositionListener(FrameLayout view, dramerex.lw0 adContext, String key, WindowManager.LayoutParams layoutParams, int position, dramerex.bj1 controller, WindowManager windowManager) {
        this.view = view;
        this.adContext = adContext;
        this.key = key;
        this.layoutParams = layoutParams;
        this.position = position;
        this.controller = controller;
        this.windowManager = windowManager;
    }

    @Override
    public final void onScrollChanged() {
        final dramerex.bj1 controller = this.controller;
        final dramerex.lw0 adContext = this.adContext;
        final WindowManager windowManager = this.windowManager;
        // The same objects are passed each time; only what they hold can change between scrolls.
        dramerex.bj1.a(this.view, adContext, this.key, this.layoutParams, this.position, controller, windowManager);
    }
}
