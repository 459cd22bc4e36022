/*
 * Binds a layout's root LinearLayout, icon ImageView and name TextView, which mapBindings finds
 * through the id-to-slot table; with no variables to apply, a binding pass only clears the dirty
 * flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.oreo.R;

public final class IconNameBinding extends IconNameLayoutBinding {
    /**
     * Slot 0 is the root, and R.id.icon and R.id.name map to slots 1 and 2 of the three-element
     * bindings array.
     */
    public static final SparseIntArray mViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        mViewsWithIds.put(R.id.icon, 1);
        mViewsWithIds.put(R.id.name, 2);
    }

    public IconNameBinding(View root) {
        this(root, mapBindings(root, 3, null, mViewsWithIds));
    }

    private IconNameBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // One dirty bit is set under the monitor, so hasPendingBindings reports true until
        // executeBindings clears it.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
