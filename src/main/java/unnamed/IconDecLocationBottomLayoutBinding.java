/*
 * Holds only its layout's root view and tags it, so the binding can be found from that view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout icon_dec_location_bottom_layout (com.android.wallpaper's DataBinderMapperImpl builds it): no code reads a view of
 * it by id or binds an expression, so it holds the root alone and a binding pass has nothing to do.
 */
public final class IconDecLocationBottomLayoutBinding extends ViewDataBinding {
    public IconDecLocationBottomLayoutBinding(View root) {
        super((Object) null, root, 0);
        // Without this tag, a lookup from the root view would not find this binding.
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
