/*
 * Binds one decoration-list slot by looking up its four image views under the given root, once, in
 * the constructor. The views then sit in public final fields that callers set directly. Because
 * nothing is bound by expression, the binding never reports pending work and its binding pass does
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welrovan.oreo.R;

/**
 * Binding of one slot of the icon studio's decoration list (layout lib_decoration_display_item):
 * the decoration's image, its selection mark, the add button and the edit button. Nothing is bound
 * by expression, so a binding pass has nothing to do.
 */
public final class DecorationItemBinding extends ViewDataBinding {
    public static final int layoutMarker = R.layout.lib_decoration_display_item;
    public final ImageView iconView;
    public final ImageView selectedMark;
    public final ImageView addView;
    public final ImageView editView;

    public DecorationItemBinding(View root) {
        // A null binding component and zero observed fields fit a layout with no expression
        // bindings.
        super((Object) null, root, 0);
        // findViewById returns null for an id the root does not contain, so each field is null
        // when the root is not this layout.
        this.iconView = root.findViewById(R.id.decoration_icon);
        this.selectedMark = root.findViewById(R.id.decoration_selected);
        this.addView = root.findViewById(R.id.decoration_add);
        this.editView = root.findViewById(R.id.decoration_edit);
        // Tags the root with this binding so the data binding library can return this same binding
        // for that view.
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
