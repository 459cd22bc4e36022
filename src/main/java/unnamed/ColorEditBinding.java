/*
 * Finds every view of the colour sheet by id, once, in the constructor. There are no bound
 * expressions, so the binding hooks do nothing. Four fields are aliases, giving the gradient bars
 * both as plain Views and as SeekbarContainerViews.
 */
package unnamed;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.welrovan.oreo.R;

/**
 * The binding of lib_color_edit_bottom_container (the icon studio's colour sheet). The start and end bars of a
 * linear gradient are its linearStart and linearEnd, the offset bars of a radial one its radialStart and radialEnd.
 */
public class ColorEditBinding extends ViewDataBinding {
    public final Spinner typeSpinner;
    public final View preview;
    public final View previewSecond;
    public final View radiusTitle;
    public final View radiusGroup;
    public final View linearGroup;
    public final View linearStart;
    public final View linearEnd;
    public final View radialGroup;
    public final View radialStart;
    public final View radialEnd;
    public final SeekbarContainerView angleSeekbar;
    public final SeekbarContainerView startXSeekbar;
    public final SeekbarContainerView startYSeekbar;
    public final SeekbarContainerView radiusSeekbar;
    public final SeekbarContainerView offsetXSeekbar;
    public final SeekbarContainerView offsetYSeekbar;

    public ColorEditBinding(View root) {
        // The cast makes null bind to the superclass constructor that takes Object.
        super((Object) null, root, 0);
        typeSpinner = root.findViewById(R.id.type_spinner);
        preview = root.findViewById(R.id.preview);
        previewSecond = root.findViewById(R.id.preview_second);
        radiusTitle = root.findViewById(R.id.radius_title);
        radiusGroup = root.findViewById(R.id.radius_group);
        linearGroup = root.findViewById(R.id.linear_group);
        radialGroup = root.findViewById(R.id.radial_group);
        angleSeekbar = root.findViewById(R.id.gradient_angle);
        // Going by the ids, startXSeekbar and startYSeekbar are the linear start and end bars;
        // offsetXSeekbar and offsetYSeekbar, below, are the radial start and end bars.
        startXSeekbar = root.findViewById(R.id.linear_start);
        startYSeekbar = root.findViewById(R.id.linear_end);
        radiusSeekbar = root.findViewById(R.id.gradient_radius);
        offsetXSeekbar = root.findViewById(R.id.radial_start);
        offsetYSeekbar = root.findViewById(R.id.radial_end);
        // These are the same objects as the seek bar fields, not new lookups: linearStart ==
        // startXSeekbar, so changing an id above changes both.
        linearStart = startXSeekbar;
        linearEnd = startYSeekbar;
        radialStart = offsetXSeekbar;
        radialEnd = offsetYSeekbar;
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever bound, so nothing can be pending.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
