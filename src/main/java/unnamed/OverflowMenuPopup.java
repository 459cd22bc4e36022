/*
 * Popup for an overflow sub-menu of an action menu presenter. It anchors the popup and sends menu
 * callbacks to the presenter's x object. On dismiss it resets the presenter's u and y fields
 * before the normal dismissal runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.welrovan.oreo.R;

public final class OverflowMenuPopup extends MenuPopupHelper {
    public final androidx.appcompat.widget.a presenter;

    public OverflowMenuPopup(androidx.appcompat.widget.a actionMenuPresenter, Context context, SubMenuBuilder subMenu, View contentView) {
        super(context, subMenu, contentView, false, R.attr.actionOverflowMenuStyle, 0);
        this.presenter = actionMenuPresenter;
        // Items that are not action buttons anchor to the overflow button, or to the menu view without one
        if ((subMenu.item.flags & 0x20) != 32) {
            View view = actionMenuPresenter.j;
            this.mAnchorView = view == null ? (View) actionMenuPresenter.h : view;
        }
        final WallpaperDelegate delegate = actionMenuPresenter.x;
        this.mPresenterCallback = delegate;
        // The popup may not exist yet. When it does, it gets the same callback so both paths
        // report to the same object.
        MenuPopup popup = this.mPopup;
        if (popup != null) {
            popup.setCallback(delegate);
        }
    }

    @Override
    public final void onDismiss() {
        // Presenter state is reset before super.onDismiss, so anything that call triggers already
        // sees u as null and y as 0.
        this.presenter.u = null;
        this.presenter.y = 0;
        super.onDismiss();
    }
}
