/*
 * Data binding for a layout of one LinearLayout holding a RecyclerView. The constructor stores the
 * same LinearLayout under rootLayout, root and container. A dirty flag guarded by the instance
 * lock drives the rebind cycle: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

/** Binding of layout/top_sites: the top-sites card and its grid. */
public final class TopSitesBinding extends ViewDataBinding {
    /** Slots of mapBindings: 0 is the root. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_sites_list, 1);
    }

    public final LinearLayout rootLayout;
    /** The card as a whole, shown once sites are loaded. */
    public final LinearLayout root;
    public final LinearLayout container;
    public final RecyclerView topSitesList;
    public long mDirtyFlags;

    public TopSitesBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, RecyclerView topSitesList) {
        // The 0 tells ViewDataBinding that this binding observes no fields.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.root = rootLayout;
        this.container = rootLayout;
        this.topSitesList = topSitesList;
    }

    /** Marks every field dirty and binds them again. */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than running it now.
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
            // No values are written here, so clearing the flag is all that happens, and
            // hasPendingBindings then answers false.
            mDirtyFlags = 0;
        }
    }
}
