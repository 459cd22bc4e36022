/*
 * Looks up the row's two option cells once, in the constructor, by mapping view ids to binding
 * slots. It then tags the root with this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.welrovan.oreo.R;

/**
 * Binding of one row of icon decoration options (layout icon_dec_layout_item, built by
 * com.android.wallpaper's DataBinderMapperImpl): its two option cells. Nothing is bound by
 * expression, so a binding pass has nothing to do.
 */
public final class IconDecLayoutItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout firstItem;
    public final FrameLayout secondItem;

    static {
        sViewsWithIds.put(R.id.first_item, 1);
        sViewsWithIds.put(R.id.second_item, 2);
    }

    public IconDecLayoutItemBinding(View root) {
        // No binding component and no observable fields.
        super((Object) null, root, 0);
        // Three slots: 0 for the root, and 1 and 2 for the ids set in the static block.
        Object[] bindings = mapBindings(root, 3, null, sViewsWithIds);
        this.firstItem = (FrameLayout) bindings[1];
        this.secondItem = (FrameLayout) bindings[2];
        // Lets a later lookup from root return this binding.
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
