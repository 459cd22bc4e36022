/*
 * Binds the shape editor's bottom container. A static map gives each child view id a slot, and
 * mapBindings fills a seven-slot array from the root. The private constructor then hands the
 * seekbars and list to the superclass in its own parameter order. bindingFlags is set to 1 during
 * construction before requestRebind, cleared by executeBindings, and read by hasPendingBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.welrovan.oreo.R;

public final class ShapeEditorBinding extends LibShapeEditBottomContainerBinding {
    /**
     * Slots 1 to 6 come from this map; slot 0 holds the root, which the constructor casts to
     * ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long bindingFlags = -1L;

    static {
        viewIdMap.put(R.id.shape_rv, 1); // shape list
        viewIdMap.put(R.id.relation, 2);
        viewIdMap.put(R.id.angle, 3); // angle seekbar
        viewIdMap.put(R.id.scale, 4); // scale seekbar
        viewIdMap.put(R.id.offset_x, 5); // x offset seekbar
        viewIdMap.put(R.id.offset_y, 6); // y offset seekbar
    }

    public ShapeEditorBinding(View view) {
        this(view, mapBindings(view, 7, null, viewIdMap));
    }

    private ShapeEditorBinding(View view, Object[] views) {
        // The superclass takes angle, offset x, offset y, scale and list, so the slots are passed
        // as 3, 5, 6, 4, 1 rather than in index order.
        super(null, view,
                (SeekbarContainerView) views[3], // angle
                (SeekbarContainerView) views[5], // offset x
                (SeekbarContainerView) views[6], // offset y
                (SeekbarContainerView) views[4], // scale
                (RecyclerView) views[1]);
        // The relation layout in slot 2 is cast but not passed to the superclass.
        LinearLayout group = (LinearLayout) views[2];

        ((ConstraintLayout)views[0]).setTag(null);
        this.setRootTag(view);

        // Flag reads and writes lock on this binding, so hasPendingBindings sees the value set by
        // the constructor or executeBindings.
        synchronized(this) {
            bindingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            bindingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return bindingFlags != 0L;
        }
    }

}
