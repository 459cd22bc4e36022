/*
 * When the dropdown popup is dismissed, unregisters its global layout listener from the anchor
 * view's ViewTreeObserver, so the listener stops receiving layout passes after the popup closes; a
 * null observer is skipped.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupLayoutListener implements PopupWindow.OnDismissListener {
    public final DropdownPopup popup;
    public final LayoutChangeListener layoutListener;

    public PopupLayoutListener(DropdownPopup popup, LayoutChangeListener globallayoutListener) {
        this.popup = popup;
        this.layoutListener = globallayoutListener;
    }

    @Override
    public final void onDismiss() {
        final ViewTreeObserver obs = popup.anchorView.getViewTreeObserver();
        if (obs != null)
            obs.removeGlobalOnLayoutListener(layoutListener);
    }
}
