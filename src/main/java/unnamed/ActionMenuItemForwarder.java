/*
 * Connects an action menu item view to the popup-forwarding base class by finding the popup owned
 * by the menu presenter reached through the view, and on a forwarded touch it invokes the item and
 * reports whether that popup ended up showing.
 */
package unnamed;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ActionMenuItemForwarder extends ForwardingHelper {

    public final ActionMenuItemView itemView;

    public ActionMenuItemForwarder(ActionMenuItemView itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public ShowablePopup getPopup() {
        // A missing link anywhere in the chain, whether field f or the presenter's action-button
        // popup helper, yields null.
        ShowablePopup popup = null;

        PopupCallbackBase itemData = this.itemView.f;
        if (itemData != null) {
            PopupHelper menuPopupHelper = ((PresenterPopupCallback) itemData).presenter.actionButtonPopup;
            if (menuPopupHelper != null) {
                popup = menuPopupHelper.getPopup();
            }
        }

        return popup;
    }

    @Override
    public boolean onForwardingStarted() {
        // Display the associated context menu.
        boolean returnValue = false;

        ActionMenuItemView itemView = this.itemView;
        MenuItemInvoker invoker = itemView.d;

        // Forwarding starts only when the invoker accepts the item and the resulting popup is
        // already showing.
        if (invoker != null && invoker.invokeItem(itemView.a)) {
            ShowablePopup popup = getPopup();

            if (popup != null && popup.isShowing()) {
                returnValue = true;
            }
        }

        return returnValue;
    }
}
