/*
 * Data-binding class for a layout with two buttons, a bottom ConstraintLayout and a RecyclerView.
 * It binds no variables, so a pending rebind is tracked only through the dirtyFlags word, which
 * invalidateAll sets and executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

public final class IconPackConfigBinding extends IconPackConfigBindingBase {

    /**
     * Filled once by the static block below with an index for three view ids; the bottom layout
     * gets no entry.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    /**
     * Nonzero means a rebind is pending; every access here holds this object's monitor.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public IconPackConfigBinding(DataBindingComponent bindingComponent, View root, Button newIconConfig, ConstraintLayout layoutBottom, Button clearIconPack, RecyclerView rv) {
        super(bindingComponent, root, newIconConfig, layoutBottom, clearIconPack, rv);
    }

    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules a later pass through executeBindings, which resets the flag to zero.
        requestRebind();
    }

    static {
        viewIdIndexes.put(R.id.new_icon_config, 1);
        viewIdIndexes.put(R.id.clear_icon_pack, 2);
        viewIdIndexes.put(R.id.rv, 3);
    }

}
