/*
 * Scroll listener for a ListPopupWindow's list that reacts only to the start of a touch scroll.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
   public final ListPopupWindow popupWindow;

   public PopupScrollListener(ListPopupWindow popup) {
      this.popupWindow = popup;
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
   }

   /**
    * When a touch scroll begins and the popup window needs the input method, the pending runnable
    * r is removed from v's queue and run at once, provided the window has a content view. Other
    * scroll states, and the INPUT_METHOD_NOT_NEEDED mode, do nothing.
    */
   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
	  ListPopupWindow popup = this.popupWindow;
	  ViewActionRunnable runnable = popup.r;
	  PopupWindow window = popup.z;
      if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
         if (window.getInputMethodMode() == PopupWindow.INPUT_METHOD_NOT_NEEDED) {
            return;
         }

         if (window.getContentView() != null) {
            popup.v.removeCallbacks(runnable);
            runnable.run();
         }
      }
   }
}
