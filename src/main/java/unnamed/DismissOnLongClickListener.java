/*
 * On a long click, passes its item to the dialog's item callback and then dismisses the dialog.
 */
package unnamed;

import android.view.View;

public final class DismissOnLongClickListener implements View.OnLongClickListener {
    public final ItemActionDialog dialog;
    public final Entry item;

    public DismissOnLongClickListener(ItemActionDialog itemActionDialog, Entry entry) {
        this.dialog = itemActionDialog;
        this.item = entry;
    }

    @Override
    public final boolean onLongClick(View view) {
        Entry entry = this.item;
        ItemActionDialog itemActionDialog = this.dialog;
        itemActionDialog.itemCallback.invoke(entry);
        itemActionDialog.dismiss();
        // Returning false leaves the long click unconsumed, so the view may still treat the
        // release as an ordinary click.
        return false;
    }
}
