/*
 * Callback receiving a ViewPager together with the adapter it replaced and its new adapter.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public interface PagerAdapterListener {
   void onAdapterChanged(final ViewPager viewPager, final PagerAdapter oldAdapter, final PagerAdapter newAdapter);
}
