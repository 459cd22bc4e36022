/*
 * Wraps an already inflated glossy panel: the constructor finds two switches and three seek bar
 * rows by id once, and callers reach them through the final fields. No expression is bound, so
 * there is never a pending binding and a binding pass does nothing.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.welrovan.oreo.R;

/** The binding of lib_glossy_config_bottom_container (the icon studio's glossy panel). */
public class LibGlossyConfigBottomContainerBinding extends ViewDataBinding {
    public static final int layoutId = R.layout.lib_glossy_config_bottom_container;

    public final SwitchCompat enabledSwitch;
    public final SwitchCompat targetSwitch;
    public final SeekbarContainerView angleSeekbar;
    public final SeekbarContainerView radiusSeekbar;
    public final SeekbarContainerView opacitySeekbar;

    public LibGlossyConfigBottomContainerBinding(View root) {
        // No binding component and zero local observable fields, so the data binding runtime
        // watches nothing for this view.
        super((Object) null, root, 0);
        enabledSwitch = root.findViewById(R.id.enabled_switch);
        targetSwitch = root.findViewById(R.id.target_switch);
        angleSeekbar = root.findViewById(R.id.angle_seekbar);
        radiusSeekbar = root.findViewById(R.id.radius_seekbar);
        opacitySeekbar = root.findViewById(R.id.opacity_seekbar);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
