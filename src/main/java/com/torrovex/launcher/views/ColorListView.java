/*
 * A row of colour swatches for picking a folder colour. It fades in and out, and spreads its
 * children evenly across its width. After inflation, every child gets this view as its click
 * listener and each ColorView child is filled from the colours array. A tap on a ColorView passes
 * that swatch's colour to the listener, and a tap on an ImageView asks for a custom colour.
 * setColor moves the selection mark onto whichever swatches match the new colour.
 */
package com.torrovex.launcher.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrovan.oreo.R;
import com.torrovex.launcher.folder.Folder;

public class ColorListView extends LinearLayout implements View.OnClickListener {
    private int color;
    private int[] colors;
    private OnColorSelectListener onColorSelectListener;

    /**
     * Declares no methods; onClick casts the registered listener to Folder and calls Folder's own
     * methods, so any listener set here must be a Folder.
     */
    public interface OnColorSelectListener {
    }

    public ColorListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ColorListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The first swatch uses the default folder background colour from resources, and the
        // current colour starts on that entry.
        this.colors = new int[]{getResources().getColor(R.color.folder_background_color_default),
                -6374188, -7420748, -2837363, -2504548};
        this.color = this.colors[0];
    }

    public final void animVisible(boolean z) {
        if (z) {
            setAlpha(0.0f);
            setVisibility(0);
            // Clearing the listener matters because the animator keeps it between runs; otherwise
            // a hide listener left from an earlier fade-out would set GONE when this fade-in ends.
            animate().alpha(1.0f).setDuration(150).setListener(null).start();
            return;
        }
        animate().alpha(0.0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                // Visibility is only switched to GONE after the fade ends, so the fade-out stays
                // visible while it runs.
                setVisibility(8);
            }
        }).start();
    }

    @Override
    public final void onClick(View view) {
        if (view instanceof ColorView) {
            if (this.onColorSelectListener != null) {
                ((Folder) this.onColorSelectListener).onColorSelected(((ColorView) view).getColor());
            }
        } else if ((view instanceof ImageView) && this.onColorSelectListener != null) {
            ((Folder) this.onColorSelectListener).onCustomColorSelected();
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            childAt.setOnClickListener(this);
            // The colour index is the child index, so a non-ColorView child uses up a slot: with
            // an ImageView at index 0, the first swatch at index 1 gets colors[1]. Children past
            // the end of the array keep their own colour.
            if ((childAt instanceof ColorView) && this.colors.length > i) {
                ((ColorView) childAt).setColor(this.colors[i]);
                ((ColorView) childAt).setSelect(this.colors[i] == this.color);
            }
        }
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // The gap is the leftover width split by the child count. For example, a width of 600 with
        // five children of 100 each gives (600-500)/5 = 20. Children 1 to 4 get a left margin of
        // 20 and the last also gets a right margin of 20, so the first child sits flush left.
        int i5 = 0;
        for (int i6 = 0; i6 < getChildCount(); i6++) {
            i5 += getChildAt(i6).getMeasuredWidth();
        }
        if (i5 > 0 && getChildCount() > 1) {
            int measuredWidth = (getMeasuredWidth() - i5) / getChildCount();
            for (int i7 = 1; i7 < getChildCount(); i7++) {
                LayoutParams layoutParams = (LayoutParams) getChildAt(i7).getLayoutParams();
                layoutParams.leftMargin = measuredWidth;
                if (i7 == getChildCount() - 1) {
                    layoutParams.rightMargin = measuredWidth;
                }
            }
        }
        // The margins were changed directly in the layout params, so a new layout pass is needed
        // to apply them.
        requestLayout();
    }

    public void setColor(int i) {
        this.color = i;
        for (int i2 = 0; i2 < getChildCount(); i2++) {
            View childAt = getChildAt(i2);
            if (childAt instanceof ColorView) {
                ((ColorView) childAt).setStroke(((ColorView) childAt).getColor() == this.color);
                ((ColorView) childAt).setSelect(((ColorView) childAt).getColor() == this.color);
            }
        }
    }

    public void setColors(int[] iArr) {
        // Only onFinishInflate reads this array, so the call must come before inflation finishes
        // to affect the swatches.
        this.colors = iArr;
    }

    public void setOnColorSelectListener(OnColorSelectListener onColorSelectListener) {
        this.onColorSelectListener = onColorSelectListener;
    }
}
