/*
 * A pager adapter whose pages are prebuilt views. Each view is its own page key, so
 * isViewFromObject is an identity check.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** A ViewPager adapter whose pages are the given views, in list order. */
public final class ViewListPagerAdapter extends PagerAdapter {
    public final List<View> views;

    public ViewListPagerAdapter(List views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // The count follows the list, so call notifyDataSetChanged after changing the list.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view that still has a parent is not added again, since addView throws for a child that
        // already has one.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
