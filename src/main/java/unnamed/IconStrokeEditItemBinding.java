/*
 * Holds the three views of one stroke colour choice, each found by id once when the binding is
 * made from its inflated root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welrovan.oreo.R;

/**
 * Binding of one stroke colour choice (layout icon_stroke_edit_item): its container, swatch and
 * label. Nothing is bound by expression, so a binding pass has nothing to do.
 */
public final class IconStrokeEditItemBinding extends ViewDataBinding {
    public final View container;
    public final ImageView image;
    public final TextView label;

    public IconStrokeEditItemBinding(View root) {
        // No binding component and no observed fields are needed, since no expression is bound.
        super((Object) null, root, 0);
        this.container = root.findViewById(R.id.container);
        this.image = root.findViewById(R.id.image);
        this.label = root.findViewById(R.id.label);
        // Tags the root with this binding, so data binding lookups from the view return it.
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
