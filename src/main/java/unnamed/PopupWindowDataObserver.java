/*
 * Keeps a ListPopupWindow in step with its adapter's data: a change calls show again only when the
 * popup is already showing, so it is laid out again without opening a closed one, and invalidation
 * dismisses it.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ListPopupWindow;

public final class PopupWindowDataObserver extends DataSetObserver {
   public final ListPopupWindow popupWindow;

   public PopupWindowDataObserver(ListPopupWindow window) {
      super();
      this.popupWindow = window;
   }

   @Override
   public final void onChanged() {
      ListPopupWindow window = this.popupWindow;
      if (window.isShowing()) {
         window.show();
      }
   }

   @Override
   public final void onInvalidated() {
      this.popupWindow.dismiss();
   }
}
