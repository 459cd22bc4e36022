/*
 * dirtyFlags is the only state. It is 0 after construction; invalidateAll sets it to 1 and asks
 * the base class for a rebind; hasPendingBindings reports true while it is 1. The pass that the
 * data binding library then runs through executeBindings sets it back to 0 and touches no view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AnalogClock;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welrovan.oreo.R;

/**
 * Binding of the widget SDK's analog clock layer (layout widget_sdk_clock_widget_layout), which
 * com.welrovan.cmnwidgetsdk's DataBinderMapperImpl builds from the mapped views: its two clocks
 * and root. Nothing is bound by expression, so a pass only clears the dirty flags.
 */
public final class WidgetSdkClockWidgetBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final AnalogClock clock1;
    public final AnalogClock clock2;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.clock1, 1);
        viewsWithIds.put(R.id.clock2, 2);
    }

    /**
     * The clocks arrive as clock2 then clock1, so callers must keep that order; 0 tells the base
     * class there are no observed fields.
     */
    public WidgetSdkClockWidgetBinding(Object bindingComponent, View root, AnalogClock clock2, AnalogClock clock1,
            ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.clock1 = clock1;
        this.clock2 = clock2;
        this.rootLayout = rootLayout;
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

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
