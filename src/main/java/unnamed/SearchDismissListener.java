/*
 * When the dropdown of an auto complete field closes, marks the delegate's popup as dirty, stores
 * the dismissal time in popupActivatedAt and unchecks its icon.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public final class SearchDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownIconDelegate owner;

    public SearchDismissListener(DropdownIconDelegate delegate) {
        this.owner = delegate;
    }

    @Override // android.widget.AutoCompleteTextView.OnDismissListener
    public final void onDismiss() {
        DropdownIconDelegate delegate = this.owner;
        delegate.popupDirty = true;
        delegate.popupActivatedAt = System.currentTimeMillis();
        delegate.setIconChecked(false);
    }
}
