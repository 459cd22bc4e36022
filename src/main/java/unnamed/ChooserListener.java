/*
 * Routes click, long-click, list-item-click and popup-dismiss events to the ActivityChooserView it
 * was built with. That view's fields tell its buttons apart and give the listeners and menus to
 * notify.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActivityChooserView;

public final class ChooserListener implements AdapterView.OnItemClickListener, View.OnClickListener, View.OnLongClickListener, PopupWindow.OnDismissListener {
    public final ActivityChooserView chooser;

    public ChooserListener(ActivityChooserView chooser) {
        this.chooser = chooser;
    }

    @Override
    public final void onClick(View view) {
        ActivityChooserView chooser = this.chooser;
        ChooserAdapter model = chooser.a;
        // Views are matched by reference against the chooser's f and d views; a click from any
        // other view ends in IllegalArgumentException.
        if (view == chooser.f) {
            chooser.a();
            model.getClass();
            throw null;
        } else if (view == chooser.d) {
            model.getClass();
            throw new IllegalStateException("No data model. Did you call #setDataModel?");
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public final void onDismiss() {
        ActivityChooserView chooser = this.chooser;
        // The outside dismiss listener, if set, is told first. After that, the menu reached
        // through the action provider and its sub-menu presenter is closed with false, once each
        // link in the chain is checked for null.
        PopupWindow.OnDismissListener listener = chooser.j;
        if (listener != null) {
            listener.onDismiss();
        }
        ChooserActionProvider info = chooser.g;
        if (info != null) {
            SubMenuPresenter data = info.visibilityListener;
            if (data != null) {
                ItemMenuHolder menuItem = data.menu;
                if (menuItem != null) {
                    menuItem.close(false);
                }
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
        ((ChooserAdapter) parent.getAdapter()).getClass();
        ActivityChooserView chooser = this.chooser;
        chooser.a();
        chooser.a.getClass();
        throw null;
    }

    @Override
    public final boolean onLongClick(View view) {
        ActivityChooserView chooser = this.chooser;
        // Long clicks are handled only for the chooser's f view; any other view raises
        // IllegalArgumentException.
        if (view == chooser.f) {
            chooser.a.getClass();
            throw null;
        }
        throw new IllegalArgumentException();
    }
}
