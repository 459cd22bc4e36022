/*
 * Wraps an inflated seek bar row: the constructor finds the icon, bar, title, value text and lock
 * view by id once. The bar sits under two field names holding the same object, so a change through
 * either is seen through both.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.welrovan.oreo.R;

/** Binding of lib_seekbar_container, the icon studio's seek bar row. */
public class LibSeekbarContainerBinding extends ViewDataBinding {
    public static final int flags = 0;

    public final ImageView addonIcon;
    public final AppCompatSeekBar addonSeekBar;
    /** The same bar: the studio's tool panels (GlossyConfigFragment, ShapeEditFragment, ...) name it so. */
    public final AppCompatSeekBar seekBar;
    public final TextView addonTitle;
    public final TextView addonValue;
    public final View addonVipLock;

    public LibSeekbarContainerBinding(View root) {
        super((Object) null, root, 0);
        addonIcon = root.findViewById(R.id.addon_icon);
        addonSeekBar = root.findViewById(R.id.addon_seek_bar);
        // Copied from addonSeekBar rather than looked up again, so both fields are always the same
        // instance, or both null.
        seekBar = addonSeekBar;
        addonTitle = root.findViewById(R.id.addon_title);
        addonValue = root.findViewById(R.id.addon_value);
        addonVipLock = root.findViewById(R.id.addon_vip_lock);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
