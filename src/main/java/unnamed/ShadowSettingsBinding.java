/*
 * Data binding for a shadow-settings layout with no bound variables: executeBindings has nothing
 * to write and only clears the dirty flags, and hasPendingBindings reports whether any flag is
 * still set. Both touch mDirtyFlags only while holding the binding's own monitor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welrovan.oreo.R;

public final class ShadowSettingsBinding extends ViewDataBinding {
    /**
     * Maps layout view ids to slot numbers 1 to 22. After the colour container and colour view,
     * radius, horizontal offset, vertical offset, angle and opacity each get four slots in turn:
     * container, label, value text and seekbar.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits of bindings still waiting to run; zero means none.
     */
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public ShadowSettingsBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    static {
        sViewsWithIds.put(R.id.color_container, 1);
        sViewsWithIds.put(R.id.shadow_color, 2);
        sViewsWithIds.put(R.id.radius_container, 3);
        sViewsWithIds.put(R.id.radius_tv, 4);
        sViewsWithIds.put(R.id.radius_size, 5);
        sViewsWithIds.put(R.id.shadow_radius_seekbar, 6);
        sViewsWithIds.put(R.id.horizontal_container, 7);
        sViewsWithIds.put(R.id.horizontal_offset_tv, 8);
        sViewsWithIds.put(R.id.horizontal_offset_size, 9);
        sViewsWithIds.put(R.id.horizontal_offset_seekbar, 10);
        sViewsWithIds.put(R.id.vertical_container, 11);
        sViewsWithIds.put(R.id.vertical_offset_tv, 12);
        sViewsWithIds.put(R.id.vertical_offset_size, 13);
        sViewsWithIds.put(R.id.vertical_offset_seekbar, 14);
        sViewsWithIds.put(R.id.angle_container, 15);
        sViewsWithIds.put(R.id.angle_tv, 16);
        sViewsWithIds.put(R.id.angle_size, 17);
        sViewsWithIds.put(R.id.angle_seekbar, 18);
        sViewsWithIds.put(R.id.opacity_container, 19);
        sViewsWithIds.put(R.id.opacity_tv, 20);
        sViewsWithIds.put(R.id.opacity_size, 21);
        sViewsWithIds.put(R.id.opacity_seekbar, 22);
    }
}
