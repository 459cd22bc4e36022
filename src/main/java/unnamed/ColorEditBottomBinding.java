/*
 * Data-binding class for a layout with no binding expressions. It locates the layout's views once,
 * hands eight of them to the base class, and uses dirtyFlags only to track whether a rebind is
 * pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.welrovan.oreo.R;

public final class ColorEditBottomBinding extends ColorEditBottomBindingBase {
    /**
     * Maps view ids to slots in the array built by mapBindings. Slot 0 is the root, so the ids use
     * slots 1 to 11 and the array length passed is 12.
     */
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    public ColorEditBottomBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 12, null, viewIdIndex));
    }

    private ColorEditBottomBinding(View view, Object[] objArr) {
        super(null, view, (TextView) objArr[2], (SwitchMaterial) objArr[3], (SeekbarContainerView) objArr[9], (SwitchMaterial) objArr[7], (SeekbarContainerView) objArr[11], (SeekbarContainerView) objArr[8], (LinearLayout) objArr[5], (SeekbarContainerView) objArr[10]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag("color_edit_bottom");
        setRootTag(view);
        // Setting dirtyFlags to 1 under the lock before requestRebind marks the binding as
        // pending, so hasPendingBindings reports true until executeBindings runs.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so executing bindings only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(R.id.colors, 1);
        viewIdIndex.put(R.id.color, 2);
        viewIdIndex.put(R.id.enable_switch, 3);
        viewIdIndex.put(R.id.relation, 4);
        viewIdIndex.put(R.id.shadow_in_stroke, 5);
        viewIdIndex.put(R.id.shadow_in_stroke_tv, 6);
        viewIdIndex.put(R.id.in_stroke_shadow, 7);
        viewIdIndex.put(R.id.radius, 8);
        viewIdIndex.put(R.id.horizon_dist, 9);
        viewIdIndex.put(R.id.vertical_dist, 10);
        viewIdIndex.put(R.id.opacity, 11);
    }
}
