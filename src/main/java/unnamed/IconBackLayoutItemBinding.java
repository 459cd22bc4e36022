/*
 * Looks up the row's three option cells once, in the constructor, by mapping view ids to binding
 * slots. It then tags the root so the binding can be found from that view again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.welrovan.oreo.R;

/**
 * Binding of one row of icon back options (layout icon_back_layout_item, built by
 * com.android.wallpaper's DataBinderMapperImpl): its three option cells. Nothing is bound by
 * expression, so a binding pass has nothing to do.
 */
public final class IconBackLayoutItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout first;
    public final FrameLayout second;
    public final FrameLayout third;

    static {
        sViewsWithIds.put(R.id.first, 1);
        sViewsWithIds.put(R.id.second, 2);
        sViewsWithIds.put(R.id.third, 3);
    }

    public IconBackLayoutItemBinding(View root) {
        // No binding component and no observable fields.
        super((Object) null, root, 0);
        // Four slots: slot 0 for the root, and slots 1 to 3 for the ids registered in the static
        // block.
        Object[] bindings = mapBindings(root, 4, null, sViewsWithIds);
        this.first = (FrameLayout) bindings[1];
        this.second = (FrameLayout) bindings[2];
        this.third = (FrameLayout) bindings[3];
        // Tags root with this binding, so later lookups from the view return this instance.
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
