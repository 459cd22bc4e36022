package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welrovan.oreo.R;

/** The binding of lib_decoration_display_item (one slot of DecorationAdapter): its image, add, edit and mark views. */
public final class DecorationItemBinding extends ViewDataBinding {
    public static final int layoutMarker = R.layout.lib_decoration_display_item;
    public final ImageView iconView;
    public final ImageView addView;
    public final ImageView editView;
    public final ImageView selectedMark;

    public DecorationItemBinding(View root) {
        super(null, root, 0);
        iconView = root.findViewById(R.id.decoration_icon);
        addView = root.findViewById(R.id.decoration_add);
        editView = root.findViewById(R.id.decoration_edit);
        selectedMark = root.findViewById(R.id.decoration_selected);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
