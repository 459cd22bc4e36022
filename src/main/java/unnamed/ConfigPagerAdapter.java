/*
 * Pager adapter that asks the activity's tabAdapterFlow for its current list on every call. The
 * page count and each page's fragment therefore follow whatever list the flow holds at that
 * moment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galnerel.edit.studio.MainActivity;

import java.util.List;

/** The icon studio's pages: the tab fragments the activity keeps in tabAdapterFlow, in tab order. */
public final class ConfigPagerAdapter extends FragmentPagerAdapter {
    public final MainActivity activity;

    public ConfigPagerAdapter(MainActivity activity, FragmentManager fragmentManager) {
        // With this behaviour, off-screen pages stay at STARTED and only the page on screen is
        // resumed.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    private List<?> pages() {
        // The flow must hold a non-null list whose elements are Fragments, because getItem and
        // getCount cast without checking.
        return (List<?>) activity.tabAdapterFlow.getValue();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) pages().get(position);
    }

    @Override
    public int getCount() {
        return pages().size();
    }
}
