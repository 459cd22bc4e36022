/*
 * A data-binding class for the icon settings layout with no bound variables. executeBindings only
 * clears the dirty flags, and hasPendingBindings reports whether any flag is set. sViewsWithIds
 * maps layout ids to binding indices 1 to 15 and is filled once in the static block. The
 * constructor passes its ten child views straight to ViewDataBinding2.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.welrovan.oreo.R;

public final class IconSettingsBinding extends ViewDataBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A nonzero value means bindings are pending; both methods read or write it under this
     * object's monitor.
     */
    public long mDirtyFlags;

    public IconSettingsBinding(DataBindingComponent bindingComponent, View view, SeekbarContainerView selectTextLayout, TextView textClick, CheckBox alphaSb, SwitchMaterial cbFombiPreview, SeekbarContainerView isAutoRotate, SwitchMaterial isOverlapping, SwitchMaterial isDynamicReflection, SeekbarContainerView scaleContainer, AppCompatButton angleBinding, RecyclerView touchLayout) {
        super(bindingComponent, view, selectTextLayout, textClick, alphaSb, cbFombiPreview, isAutoRotate, isOverlapping, isDynamicReflection, scaleContainer, angleBinding, touchLayout);
    }

    @Override // unnamed.ViewDataBinding2
    public final void executeBindings() {
        // Clearing under the lock pairs with the synchronized read in hasPendingBindings, so a
        // check never sees a half-finished reset.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // unnamed.ViewDataBinding2
    public final boolean hasPendingBindings() {
        final boolean z;
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    static {
        // Keys are resource ids and values are each view's index in the binding; all pairs are
        // stored when the class loads, before any instance exists.
        sViewsWithIds.put(R.id.top_container, 1);
        sViewsWithIds.put(R.id.enable_switch, 2);
        sViewsWithIds.put(R.id.overwrite_background, 3);
        sViewsWithIds.put(R.id.overwrite_logo, 4);
        sViewsWithIds.put(R.id.texture_parent, 5);
        sViewsWithIds.put(R.id.texture_tv, 6);
        sViewsWithIds.put(R.id.select_option, 7);
        sViewsWithIds.put(R.id.color_filter, 8);
        sViewsWithIds.put(R.id.color, 9);
        sViewsWithIds.put(R.id.texture_rv, 10);
        sViewsWithIds.put(R.id.relation, 11);
        sViewsWithIds.put(R.id.angle, 12);
        sViewsWithIds.put(R.id.random_rotation, 13);
        sViewsWithIds.put(R.id.scale, 14);
        sViewsWithIds.put(R.id.opacity, 15);
    }
}
