/*
 * A dialog fragment built on BaseSheetDialog that shows a hue picker and a saturation picker and
 * sends both to one shared callback. onCreateDialog only lightens the dim behind the window.
 * onCreateView finds the two seekbar views in the inflated layout, stores them in the fields and
 * gives each the same callback, which is built around this fragment.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.android.customization.model.color.ColorPickHueView;
import com.android.customization.model.color.ColorPickSatView;
import com.welrovan.oreo.R;
import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerDialogFragment
extends BaseSheetDialog {
    /**
     * Set in onCreateView from the hue_seekbar view; it stays null when the base class returns no
     * view.
     */
    public ColorPickHueView hueView;
    public com.android.customization.model.color.c pickerCallback;
    public ColorPickSatView satView;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.getClass();
        Window window = dialog.getWindow();
        window.getClass();
        // Dim amount runs from 0 (no dimming) to 1 (fully dark), so 0.1 keeps the content behind
        // the dialog mostly visible.
        window.setDimAmount(0.1f);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        layoutInflater.getClass();
        View view = super.onCreateView(layoutInflater, container, bundle);
        // When the base class returns no view, the pickers are never looked up and no callback is
        // attached.
        if (view != null) {
            View hueSeekbar = view.findViewById(R.id.hue_seekbar);
            hueSeekbar.getClass();
            this.hueView = (ColorPickHueView) hueSeekbar;
            // The alpha_seekbar view is cast to ColorPickSatView, so the layout must declare that
            // type there or the cast throws ClassCastException.
            View alphaSeekbar = view.findViewById(R.id.alpha_seekbar);
            alphaSeekbar.getClass();
            this.satView = (ColorPickSatView) alphaSeekbar;
            // A single callback instance is given to both pickers, so changes from either one
            // reach the same handler.
            ServiceHolder2 callback = new ServiceHolder2(13, this);
            ColorPickHueView hueView = this.hueView;
            // The field was assigned just above; this throws Kotlin's uninitialized-property
            // exception, using the given name, only if it were null.
            if (hueView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("colorHubView");
                throw null;
            }
            hueView.setColorHueCallback(callback);
            ColorPickSatView satView = this.satView;
            if (satView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("colorSatView");
                throw null;
            }
            satView.setColorHueCallback(callback);
            return view;
        }
        return view;
    }

    public ColorPickerDialogFragment(int resourceId) {
        super(resourceId);
    }
}
