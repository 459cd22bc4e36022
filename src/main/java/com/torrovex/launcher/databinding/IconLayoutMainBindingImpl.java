/*
 * Maps the main icon layout settings view: eight BubbleTextView preview icons, a shape group of
 * radio buttons, corner and stroke controls, a scale control and label controls. The constructor
 * maps the inflated tree into 43 slots, keeps 18 of the views in public fields and casts the rest
 * only into locals. It then tags the root and calls invalidateAll. IconLayoutActivityBindingImpl
 * holds an instance as its included binding, calls invalidateAll on it and runs
 * executePendingBindings on it after clearing its own flags.
 */
package com.torrovex.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovan.oreo.R;

import androidx.databinding.ViewDataBinding;

public final class IconLayoutMainBindingImpl extends ViewDataBinding  {

    /**
     * Slot indexes follow the order of the ids. Slots 1 and 2 are containers, 3 to 10 the preview
     * icons, 11 to 21 the shape group and its ten radio buttons, 22 to 29 the corner and stroke
     * controls, 30 to 32 the scale controls and 33 to 42 the label controls. Slot 0 is the root,
     * so the array needs 43 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.preview_icons, 2);
        sViewsWithIds.put(R.id.icon1, 3);
        sViewsWithIds.put(R.id.icon2, 4);
        sViewsWithIds.put(R.id.icon3, 5);
        sViewsWithIds.put(R.id.icon4, 6);
        sViewsWithIds.put(R.id.icon5, 7);
        sViewsWithIds.put(R.id.icon6, 8);
        sViewsWithIds.put(R.id.icon7, 9);
        sViewsWithIds.put(R.id.icon8, 10);
        sViewsWithIds.put(R.id.icon_shape, 11);
        sViewsWithIds.put(R.id.shape_squircle, 12);
        sViewsWithIds.put(R.id.shape_rounded_square, 13);
        sViewsWithIds.put(R.id.shape_square_small_corners, 14);
        sViewsWithIds.put(R.id.shape_circle, 15);
        sViewsWithIds.put(R.id.shape_square, 16);
        sViewsWithIds.put(R.id.shape_teardrop, 17);
        sViewsWithIds.put(R.id.shape_lemon, 18);
        sViewsWithIds.put(R.id.shape_heart, 19);
        sViewsWithIds.put(R.id.shape_3, 20);
        sViewsWithIds.put(R.id.shape_8, 21);
        sViewsWithIds.put(R.id.round_corner_container, 22);
        sViewsWithIds.put(R.id.round_seekbar, 23);
        sViewsWithIds.put(R.id.round_size, 24);
        sViewsWithIds.put(R.id.shape_stroke_container, 25);
        sViewsWithIds.put(R.id.stroke_color_frame, 26);
        sViewsWithIds.put(R.id.stroke_color, 27);
        sViewsWithIds.put(R.id.stroke_seekbar, 28);
        sViewsWithIds.put(R.id.stroke_size, 29);
        sViewsWithIds.put(R.id.scale_seekbar, 30);
        sViewsWithIds.put(R.id.scale_switch, 31);
        sViewsWithIds.put(R.id.scale_textview, 32);
        sViewsWithIds.put(R.id.label_visible_frame, 33);
        sViewsWithIds.put(R.id.label_visible, 34);
        sViewsWithIds.put(R.id.label_size_seekbar, 35);
        sViewsWithIds.put(R.id.label_color_frame, 36);
        sViewsWithIds.put(R.id.label_color_text, 37);
        sViewsWithIds.put(R.id.label_color, 38);
        sViewsWithIds.put(R.id.label_shadow_frame, 39);
        sViewsWithIds.put(R.id.label_shadow, 40);
        sViewsWithIds.put(R.id.label_single_line_frame, 41);
        sViewsWithIds.put(R.id.label_single_line, 42);
    }

    /**
     * Public fields expose only the shape, corner and stroke controls; the preview icons, scale
     * views and label views are cast in the constructor but not kept.
     */
    public final android.widget.LinearLayout iconShape;

    public final android.widget.LinearLayout roundCornerContainer;

    public final androidx.appcompat.widget.AppCompatSeekBar roundSeekbar;

    public final android.widget.TextView roundSize;

    /**
     * Slots 12 to 21 hold the ten shape radio buttons in table order, from squircle at 12 to
     * shape_8 at 21; these fields are declared alphabetically, not in slot order.
     */
    public final android.widget.RadioButton shape3;

    public final android.widget.RadioButton shape8;

    public final android.widget.RadioButton shapeCircle;

    public final android.widget.RadioButton shapeHeart;

    public final android.widget.RadioButton shapeLemon;

    public final android.widget.RadioButton shapeRoundedSquare;

    public final android.widget.RadioButton shapeSquare;

    public final android.widget.RadioButton shapeSquareSmallCorners;

    public final android.widget.RadioButton shapeSquircle;

    public final android.widget.LinearLayout shapeStrokeContainer;

    public final android.widget.RadioButton shapeTeardrop;

    /**
     * Slot 27 (R.id.stroke_color) is typed as a ColorPickerSwatch, so the layout must use that
     * class at this id or the constructor's cast fails.
     */
    public final com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerSwatch strokeColor;

    public final androidx.appcompat.widget.AppCompatSeekBar strokeSeekbar;

    public final android.widget.TextView strokeSize;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 1; any nonzero value counts as
     * pending work.
     */
    private long mDirtyFlags = -1L;

    public IconLayoutMainBindingImpl(View root) {
        // Zero local fields: nothing in this binding is observed for changes.
        super(null, root, 0);
        // Fills slot 0 with the root and each slot listed in sViewsWithIds with the view carrying
        // that id; 43 is the highest index, 42, plus one.
        Object[] bindings = mapBindings(root, 43, null, sViewsWithIds);
        final android.widget.RelativeLayout fragmentContainer = (android.widget.RelativeLayout) bindings[1];
        // The eight preview icons (slots 3 to 10) are kept only as locals; each cast still throws
        // ClassCastException if the layout holds another view type there.
        final com.torrovex.launcher.BubbleTextView icon1 = (com.torrovex.launcher.BubbleTextView) bindings[3];
        final com.torrovex.launcher.BubbleTextView icon2 = (com.torrovex.launcher.BubbleTextView) bindings[4];
        final com.torrovex.launcher.BubbleTextView icon3 = (com.torrovex.launcher.BubbleTextView) bindings[5];
        final com.torrovex.launcher.BubbleTextView icon4 = (com.torrovex.launcher.BubbleTextView) bindings[6];
        final com.torrovex.launcher.BubbleTextView icon5 = (com.torrovex.launcher.BubbleTextView) bindings[7];
        final com.torrovex.launcher.BubbleTextView icon6 = (com.torrovex.launcher.BubbleTextView) bindings[8];
        final com.torrovex.launcher.BubbleTextView icon7 = (com.torrovex.launcher.BubbleTextView) bindings[9];
        final com.torrovex.launcher.BubbleTextView icon8 = (com.torrovex.launcher.BubbleTextView) bindings[10];
        final android.widget.LinearLayout iconShape = (android.widget.LinearLayout) bindings[11];
        // Label controls come from slots 33 to 42 and are read here out of table order, so the
        // cast index, not the line order, must match sViewsWithIds: labelColor is 38 and
        // labelColorText is 37.
        final com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerSwatch labelColor = (com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerSwatch) bindings[38];
        final android.widget.LinearLayout labelColorFrame = (android.widget.LinearLayout) bindings[36];
        final android.widget.CheckedTextView labelColorText = (android.widget.CheckedTextView) bindings[37];
        final androidx.appcompat.widget.AppCompatCheckedTextView labelShadow = (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[40];
        final android.widget.FrameLayout labelShadowFrame = (android.widget.FrameLayout) bindings[39];
        final androidx.appcompat.widget.AppCompatCheckedTextView labelSingleLine = (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[42];
        final android.widget.FrameLayout labelSingleLineFrame = (android.widget.FrameLayout) bindings[41];
        final androidx.appcompat.widget.AppCompatSeekBar labelSizeSeekbar = (androidx.appcompat.widget.AppCompatSeekBar) bindings[35];
        final com.material.widget.Switch labelVisible = (com.material.widget.Switch) bindings[34];
        final android.widget.FrameLayout labelVisibleFrame = (android.widget.FrameLayout) bindings[33];
        final androidx.constraintlayout.widget.ConstraintLayout previewIcons = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        final android.widget.LinearLayout roundCornerContainer = (android.widget.LinearLayout) bindings[22];
        final androidx.appcompat.widget.AppCompatSeekBar roundSeekbar = (androidx.appcompat.widget.AppCompatSeekBar) bindings[23];
        final android.widget.TextView roundSize = (android.widget.TextView) bindings[24];
        final androidx.appcompat.widget.AppCompatSeekBar scaleSeekbar = (androidx.appcompat.widget.AppCompatSeekBar) bindings[30];
        final com.material.widget.Switch scaleSwitch = (com.material.widget.Switch) bindings[31];
        final android.widget.TextView scaleTextview = (android.widget.TextView) bindings[32];
        final android.widget.RadioButton shape3 = (android.widget.RadioButton) bindings[20];
        final android.widget.RadioButton shape8 = (android.widget.RadioButton) bindings[21];
        final android.widget.RadioButton shapeCircle = (android.widget.RadioButton) bindings[15];
        final android.widget.RadioButton shapeHeart = (android.widget.RadioButton) bindings[19];
        final android.widget.RadioButton shapeLemon = (android.widget.RadioButton) bindings[18];
        final android.widget.RadioButton shapeRoundedSquare = (android.widget.RadioButton) bindings[13];
        final android.widget.RadioButton shapeSquare = (android.widget.RadioButton) bindings[16];
        final android.widget.RadioButton shapeSquareSmallCorners = (android.widget.RadioButton) bindings[14];
        final android.widget.RadioButton shapeSquircle = (android.widget.RadioButton) bindings[12];
        final android.widget.LinearLayout shapeStrokeContainer = (android.widget.LinearLayout) bindings[25];
        final android.widget.RadioButton shapeTeardrop = (android.widget.RadioButton) bindings[17];
        final com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerSwatch strokeColor = (com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerSwatch) bindings[27];
        final android.widget.LinearLayout strokeColorFrame = (android.widget.LinearLayout) bindings[26];
        final androidx.appcompat.widget.AppCompatSeekBar strokeSeekbar = (androidx.appcompat.widget.AppCompatSeekBar) bindings[28];
        final android.widget.TextView strokeSize = (android.widget.TextView) bindings[29];
        // The constructor's locals shadow the fields of the same name, so each field is set
        // through this.
        this.iconShape = iconShape;
        this.roundCornerContainer = roundCornerContainer;
        this.roundSeekbar = roundSeekbar;
        this.roundSize = roundSize;
        this.shape3 = shape3;
        this.shape8 = shape8;
        this.shapeCircle = shapeCircle;
        this.shapeHeart = shapeHeart;
        this.shapeLemon = shapeLemon;
        this.shapeRoundedSquare = shapeRoundedSquare;
        this.shapeSquare = shapeSquare;
        this.shapeSquareSmallCorners = shapeSquareSmallCorners;
        this.shapeSquircle = shapeSquircle;
        this.shapeStrokeContainer = shapeStrokeContainer;
        this.shapeTeardrop = shapeTeardrop;
        this.strokeColor = strokeColor;
        this.strokeSeekbar = strokeSeekbar;
        this.strokeSize = strokeSize;
        // Slot 0 is the root, here a LinearLayout; its plain tag is cleared before setRootTag
        // records this binding on it.
        final android.widget.LinearLayout rootLayout = (android.widget.LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is set.
        invalidateAll();
    }

    /**
     * Public so that a containing binding can mark this one dirty too. It sets the flags under the
     * instance lock and then asks for a rebind, which ViewDataBinding routes to the containing
     * binding when one was linked through setContainedBinding.
     */
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
            synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
