/*
 * Keeps no view field: the background image's id is listed in viewsWithIds, but of the views only
 * the root reaches the base class. dirtyFlags starts at 0 and nothing in this class raises it, so
 * hasPendingBindings stays false unless other code writes the public field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welrovan.oreo.R;

/**
 * Binding of the widget SDK's custom text clock layer (layout widget_sdk_custom_text_clock_layout),
 * which com.welrovan.cmnwidgetsdk's DataBinderMapperImpl builds: its root and background image.
 * Nothing is bound by expression, so a pass only clears the dirty flags.
 */
public final class WidgetSdkCustomTextClockBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.text_clock_bg, 1);
    }

    /**
     * Unlike the clock binding, the caller supplies the observed field count.
     */
    public WidgetSdkCustomTextClockBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
