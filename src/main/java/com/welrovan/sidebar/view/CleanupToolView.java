/*
 * Memory card for the sidebar. It inflates a progress bar with used-memory and remaining-memory
 * labels, and tints the labels and bar from the theme colour. On screen type 2 it resizes the
 * frame and recolours the bar. The setters let a caller change the label colours and the bar's
 * drawable or value later; they assume construction reached the views they touch.
 */
package com.welrovan.sidebar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrovex.launcher.Utilities;
import com.welrovan.oreo.R;
import com.torrovex.launcher.slidingmenu.BaseContainer;

import unnamed.AppLifecycle;
import unnamed.DimensionUtils;
import unnamed.MemoryCleanupTask;

public class CleanupToolView extends BaseContainer {
    public final Context context;
    public View mainFrame;
    public MemoryCleanupTask ramInfo;
    public ProgressBar memoryProgress;
    public TextView lastMemText;
    public TextView usedMemText;

    public CleanupToolView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Any exception during inflation, view lookup or the drawable casts below is printed and
        // swallowed, so the view is still constructed, and fields after the failing step stay
        // unset.
        try {
            layoutInflater.inflate(R.layout.memory_clean_view, this);
            this.usedMemText = (TextView) findViewById(R.id.used_mem);
            this.lastMemText = (TextView) findViewById(R.id.last_mem);
            int themeColor = DimensionUtils.getThemeColor(context);
            int currentTextColor = this.usedMemText.getCurrentTextColor();
            // A theme colour other than -1 is blended with the layout's own text colour before
            // use, and the blended value also drives the bar tint below.
            if (themeColor != -1) {
                themeColor = DimensionUtils.blendColor(themeColor, currentTextColor);
                this.usedMemText.setTextColor(themeColor);
                this.lastMemText.setTextColor(themeColor);
            }
            View mainFrame = findViewById(R.id.main_frame);
            this.mainFrame = mainFrame;
            this.memoryProgress = (ProgressBar) findViewById(R.id.memory_progress);
            // The bar's progress drawable must be a layer list whose layer 0 is a GradientDrawable
            // track and whose layer 1 is a ClipDrawable fill, or these casts throw.
            LayerDrawable layerDrawable = (LayerDrawable) this.memoryProgress.getProgressDrawable();
            GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.getDrawable(0);
            ClipDrawable clipDrawable = (ClipDrawable) layerDrawable.getDrawable(1);
            if (themeColor != -1) {
                // The masks pull out red, green and blue, and alpha is set to 48 of 255;
                // 0xFF3366CC becomes 0x303366CC, which is used for a 1px track outline and the
                // fill tint.
                themeColor = Color.argb(48, (themeColor & 16711680) >> 16, (themeColor & 65280) >> 8, themeColor & 255);
                gradientDrawable.setStroke(1, themeColor);
                clipDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            }
            // The bar starts empty until a caller sets a value.
            this.memoryProgress.setProgress(0);
            // Screen type 2 sets the frame to 44dp high and colour-filters the track and fill; the
            // labels get the card text colour only when no theme colour was applied.
            if (AppLifecycle.getScreenType(context) == 2) {
                mainFrame.getLayoutParams().height = Utilities.pxFromDp(44.0f, getResources().getDisplayMetrics());
                Drawable progressDrawable = this.memoryProgress.getProgressDrawable();
                if (progressDrawable instanceof LayerDrawable) {
                    ((LayerDrawable) progressDrawable).getDrawable(0).setColorFilter(10526880, PorterDuff.Mode.SRC_IN);
                    ((LayerDrawable) progressDrawable).getDrawable(1).setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                }
                if (themeColor == -1) {
                    this.usedMemText.setTextColor(getResources().getColor(R.color.sidebar_card_text_color));
                    this.lastMemText.setTextColor(getResources().getColor(R.color.sidebar_card_text_color));
                    return;
                }
                return;
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLastRamTextColor(int color) {
        this.lastMemText.setTextColor(color);
    }

    public void setProgressBarDrawable(Drawable drawable) {
        this.memoryProgress.setProgressDrawable(drawable);
        // invalidate forces the bar to redraw with the new drawable.
        this.memoryProgress.invalidate();
    }

    public void setProgressBarValue(int progress) {
        this.memoryProgress.setProgress(progress);
    }

    public void setUsedRamTextColor(int color) {
        this.usedMemText.setTextColor(color);
    }
}
