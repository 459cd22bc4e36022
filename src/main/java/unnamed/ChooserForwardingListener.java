/*
 * Bridges an ActivityChooserView into PopupPresenter: showing calls the view's a(), the popup is
 * its list popup window, and readiness comes from its b() and k.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.appcompat.widget.ActivityChooserView;

public final class ChooserForwardingListener extends PopupPresenter {
    public final ActivityChooserView chooserView;

    public ChooserForwardingListener(ActivityChooserView chooserView, FrameLayout layout) {
        super(layout);
        this.chooserView = chooserView;
    }

    @Override
    public boolean showChooser() {
        this.chooserView.a();
        return true;
    }

    @Override
    public ShowablePopup getPopup() {
        return this.chooserView.getListPopupWindow();
    }

    @Override
    public boolean isPopupReady() {
        ActivityChooserView chooserView = this.chooserView;
        // The result is false, with a logged warning, only when b() is false and k is true.
        if (!chooserView.b() && chooserView.k) {
            ErrorLogger.logWarning("No data model. Did you call #setDataModel?");
            return false;
        } else {
            return true;
        }
    }
}
