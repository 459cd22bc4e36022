/*
 * Data binding class for the recent_apps layout. It holds the root LinearLayout, the expand icon
 * and the two app grids. There are no variables to bind: one dirty flag records whether a rebind
 * was requested, and executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

/** Binding of layout/recent_apps: the recent-apps card, its first grid, the grid it expands and the expand icon. */
public final class RecentAppsBinding extends ViewDataBinding {
    /** Slots of mapBindings: 0 is the root. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the array that mapBindings fills: slot 1 is the expand icon,
        // and slots 2 and 3 are the two lists.
        sViewsWithIds.put(R.id.more_icon, 1);
        sViewsWithIds.put(R.id.recent_apps_list, 2);
        sViewsWithIds.put(R.id.expanded_apps_list, 3);
    }

    public final AppCompatImageView expandIcon;
    public final LinearLayout rootLayout;
    public final RecyclerView recentAppsList;
    public final RecyclerView expandedAppsList;
    /**
     * Non-zero means a rebind is pending. All reads and writes hold this object's lock.
     */
    public long mDirtyFlags;

    public RecentAppsBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView expandIcon, LinearLayout rootLayout,
            RecyclerView recentAppsList, RecyclerView expandedAppsList) {
        // The 0 is the number of observable fields this binding listens to; there are none.
        super(bindingComponent, root, 0);
        this.expandIcon = expandIcon;
        this.rootLayout = rootLayout;
        this.recentAppsList = recentAppsList;
        this.expandedAppsList = expandedAppsList;
    }

    /** Marks every field dirty and binds them again. */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no bound expressions, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
