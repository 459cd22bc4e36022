/*
 * A bottom sheet that edits one ColorInfo. onCreateView inflates and binds the layout, loads the
 * type spinner and six seekbars from the colour's values, attaches listeners, then draws the
 * swatches through updateColorPreview. colorInfo must be assigned before the sheet creates its
 * view. binding is only set there, and both getters throw Kotlin's uninitialized-property
 * exception while their field is null. All six seekbars share one listener, and each swatch gets
 * its own click listener.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.galnerel.edit.studio.bean.ColorInfo;
import com.welrovan.oreo.R;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ColorEditBottomFragment extends BottomSheetDialogFragment {
    public ColorEditBinding binding;
    public ColorInfo colorInfo;

    /**
     * Returns the binding or throws; the trailing throw null is never reached, because the
     * Intrinsics call always throws.
     */
    public final ColorEditBinding getBinding() {
        ColorEditBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final ColorInfo getColorInfo() {
        ColorInfo colorInfo = this.colorInfo;
        if (colorInfo != null) {
            return colorInfo;
        }
        Intrinsics.throwUninitializedPropertyAccessException("colorInfo");
        throw null;
    }

    /**
     * Shows as many swatches as there are colour codes, up to two. An empty list paints the first
     * with 0xffffff, whose alpha byte is zero, and hides the second. One code fills only the
     * first. Two or more fill both and ignore the rest. Color.parseColor throws
     * IllegalArgumentException on a code it cannot parse.
     */
    public final void updateColorPreview() {
        ColorInfo it = getColorInfo();
        if (it.getHexCode().isEmpty()) {
            getBinding().preview.setBackgroundColor(0xffffff);
            getBinding().previewSecond.setVisibility(View.GONE);
        } else if (it.getHexCode().size() == 1) {
            getBinding().preview.setBackgroundColor(Color.parseColor(it.getHexCode().get(0)));
            getBinding().previewSecond.setVisibility(View.GONE);
        } else {
            getBinding().preview.setBackgroundColor(Color.parseColor(it.getHexCode().get(0)));
            getBinding().previewSecond.setBackgroundColor(Color.parseColor(it.getHexCode().get(1)));
            getBinding().previewSecond.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every call, replacing earlier ones; the two swatches differ
        // only in the first argument, 0 or 1.
        getBinding().preview.setOnClickListener(new ColorSwatchClickListener(0, this));
        getBinding().previewSecond.setOnClickListener(new ColorSwatchClickListener(1, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rebuilt by the system (rotation, restore) without the colours it edits, the sheet closes.
        if (this.colorInfo == null) {
            this.dismissAllowingStateLoss();
            return null;
        }
        View inflate = getLayoutInflater().inflate(R.layout.lib_color_edit_bottom_container, container, false);
        ColorEditBinding instance = (ColorEditBinding) DataBindingUtil.bind(inflate,
                R.layout.lib_color_edit_bottom_container);
        this.binding = instance;

        // Order matters here: spinner position equals the ColorInfo type, so
        // setSelection(getType()) below picks Normal for 0, Linear for 1 and Radius for 2.
        List gradientType = CollectionsKt.listOf(new String[]{"Normal", "Linear", "Radius"});
        ArrayAdapter colorTypeAdapter = new ArrayAdapter<>(requireContext(), R.layout.color_spinner_item, gradientType);
        getBinding().typeSpinner.setAdapter(colorTypeAdapter);
        getBinding();
        getBinding().typeSpinner.setOnItemSelectedListener(new GradientTypeListener(gradientType, this));
        getBinding().typeSpinner.setSelection(getColorInfo().getType());

        ToolSliderListener listener = new ToolSliderListener(15, this);
        // Angle -90 becomes progress 90 and 180 becomes 360; the int casts here and below drop any
        // fraction.
        ColorInfo info = this.getColorInfo();

        // seekbars are offset so that negative values map onto positive progress
        this.getBinding().angleSeekbar.getBinding().seekBar.setProgress((int) info.getAngle() + 180);
        // Start points scale by 100 and shift by 50, so 0.25 becomes progress 75 and -0.5 becomes
        // 0. Without exactly two values the bars fall back to 50 and 100, which match 0.0 and 0.5
        // under that scale.
        if (info.getStartPoints().length == 2) {
            this.getBinding().startXSeekbar.getBinding().seekBar.setProgress((int) ((info.getStartPoints()[0] * 100.0f) + 50.0f));
            this.getBinding().startYSeekbar.getBinding().seekBar.setProgress((int) ((info.getStartPoints()[1] * 100.0f) + 50.0f));
        } else {
            this.getBinding().startXSeekbar.getBinding().seekBar.setProgress(50);
            this.getBinding().startYSeekbar.getBinding().seekBar.setProgress(100);
        }
        // Radius goes in unscaled, only truncated to int.
        this.getBinding().radiusSeekbar.getBinding().seekBar.setProgress((int) info.getRadius());
        this.getBinding().offsetXSeekbar.getBinding().seekBar.setProgress((int) ((info.getOffsetX() * 100.0f) + 50.0f));
        this.getBinding().offsetYSeekbar.getBinding().seekBar.setProgress((int) ((info.getOffsetY() * 100.0f) + 50.0f));
        // Listeners are attached only after every bar has its starting progress, so the
        // setProgress calls above do not reach the shared listener.
        this.getBinding().angleSeekbar.setOnSeekbarChangeListener(listener);
        this.getBinding().startXSeekbar.setOnSeekbarChangeListener(listener);
        this.getBinding().startYSeekbar.setOnSeekbarChangeListener(listener);
        this.getBinding().radiusSeekbar.setOnSeekbarChangeListener(listener);
        this.getBinding().offsetXSeekbar.setOnSeekbarChangeListener(listener);
        this.getBinding().offsetYSeekbar.setOnSeekbarChangeListener(listener);
        this.updateColorPreview();
        return inflate;
    }
}
