/*
 * Keeps a tab layout's selection in step with page changes. It records the last two scroll states.
 * When they are 1 then 2, selection waits until onPageScrolled sees the page settle at offset
 * zero; otherwise onPageSelected selects the tab at once. The layout is held weakly; a cleared
 * layout, an already selected position or a position past the last tab leaves the layout
 * unchanged.
 */
package unnamed;

import com.android.wallpaper.widget.SeparatedTabLayout;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageListener extends PageChangeListener {
   public int currentState = 0;
   public int previousState = 0;
   public final WeakReference tabLayoutRef;

   public TabLayoutPageListener(SeparatedTabLayout layout) {
      this.tabLayoutRef = new WeakReference<>(layout);
   }

   public final void selectTab(int position) {
      TabLayout layout = (TabLayout)this.tabLayoutRef.get();
      if (layout != null && layout.getSelectedTabPosition() != position && position < layout.getTabCount()) {
         TabLayout.Tab tab = layout.getTabAt(position);
         // Passing true also moves the selection indicator.
         layout.selectTab(tab, true);
      }

   }

   @Override
   public final void onPageScrollStateChanged(int state) {
      // Shifting the old state into previousState lets both page callbacks see the most recent
      // transition.
      this.previousState = this.currentState;
      this.currentState = state;
   }

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      if (positionOffset == 0.0F && this.previousState == 1 && this.currentState == 2) {
         this.selectTab(position);
      }
   }

   @Override
   public final void onPageSelected(int position) {
      // The 1-then-2 case is skipped here because onPageScrolled selects the tab once the offset
      // reaches zero.
      if (this.previousState == 1) {
         if (this.currentState == 2) {
            return;
         }
      }

      this.selectTab(position);
   }
}
