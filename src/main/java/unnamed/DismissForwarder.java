/*
 * PopupWindow dismiss listener that calls c() on the wrapped lc3 each time the popup is dismissed.
 */
package unnamed;

import android.widget.PopupWindow;

public final class DismissForwarder implements PopupWindow.OnDismissListener {
    public final lc3 owner;

    public DismissForwarder(lc3 popup) {
        this.owner = popup;
    }

    @Override
    public final void onDismiss() {
        this.owner.c();
    }
}
