/*
 * Gives typed access to the views of the flip widget configuration layout, which has no binding
 * expressions. The constructor maps the inflated tree into a 15-slot array through sViewsWithIds
 * and passes eight of those views to the superclass constructor. It then registers this binding on
 * the root and requests a first rebind. executeBindings only clears the dirty flags that
 * hasPendingBindings checks.
 */
package com.torrovex.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovan.oreo.R;
import com.torrovex.launcher.widget.WidgetsContainerView;
import com.torrovex.launcher.widget.WidgetsRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class FlipWidgetConfigLayoutBindingImpl extends FlipWidgetConfigLayoutBinding  {

    /**
     * Maps each layout id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the ids take 1 to 14 and the array needs 15 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_container, 1);
        sViewsWithIds.put(R.id.widget_done, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.add_widget, 4);
        sViewsWithIds.put(R.id.empty_widget_tv, 5);
        sViewsWithIds.put(R.id.widget_rv, 6);
        sViewsWithIds.put(R.id.widget_cfg_progress, 7);
        sViewsWithIds.put(R.id.widget_edit_panel_container, 8);
        sViewsWithIds.put(R.id.flip_widget_container, 9);
        sViewsWithIds.put(R.id.reveal_view, 10);
        sViewsWithIds.put(R.id.main_content, 11);
        sViewsWithIds.put(R.id.click_to_add_msg, 12);
        sViewsWithIds.put(R.id.widgets_list_view, 13);
        sViewsWithIds.put(R.id.loader, 14);
    }

    private long mDirtyFlags = -1L;

    public FlipWidgetConfigLayoutBindingImpl(View root) {
        this(root, mapBindings(root, 15, null, sViewsWithIds));
    }

    private FlipWidgetConfigLayoutBindingImpl(View root0, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so each
        // index must match sViewsWithIds: R.id.add_widget is slot 4 and is passed first as a
        // TextView.
        super(null, root0, (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (WidgetsContainerView) bindings[9], (android.view.View) bindings[10], (android.widget.ProgressBar) bindings[7], (android.widget.ImageView) bindings[2], (android.widget.FrameLayout) bindings[8], (SwipeMenuRecyclerView) bindings[6]);
        // These views are cast but kept only as locals; each cast throws ClassCastException if the
        // layout's view at that id has another type.
        final android.widget.TextView clickToAddMsg = (android.widget.TextView) bindings[12];
        final android.widget.ProgressBar loader = (android.widget.ProgressBar) bindings[14];
        final android.widget.FrameLayout mainContent = (android.widget.FrameLayout) bindings[11];
        final android.widget.TextView title = (android.widget.TextView) bindings[3];
        final android.widget.RelativeLayout topContainer = (android.widget.RelativeLayout) bindings[1];
        final WidgetsRecyclerView widgetsListView = (WidgetsRecyclerView) bindings[13];
        final android.widget.RelativeLayout rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root so
        // DataBindingUtil.getBinding can return it.
        rootLayout.setTag(null);
        setRootTag(root0);
        synchronized(this) {
                mDirtyFlags = 1L;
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
            mDirtyFlags = 0L;
        }
    }
}
