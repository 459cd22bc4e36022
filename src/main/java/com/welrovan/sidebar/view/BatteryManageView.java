/*
 * Battery card for the sidebar. The constructor inflates the layout and colours the percentage
 * text and tips icon from the theme colour. On screen type 2 it switches to a tinted 44dp image
 * with its own padding. updateBatteryLevel shows one of three fill drawables, picked by level band
 * (below 30, 30 to 69, 70 or more), wrapped in a ClipDrawable that reveals the image from the
 * bottom up in proportion to batteryLevel.
 */
package com.welrovan.sidebar.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import com.torrovex.launcher.Utilities;
import com.welrovan.oreo.R;
import com.torrovex.launcher.slidingmenu.BaseContainer;

import unnamed.AppLifecycle;
import unnamed.DimensionUtils;
import unnamed.ThreadLocalHolder;

public class BatteryManageView extends BaseContainer {
    public final TextView availedPowerText;
    public int batteryLevel;
    public final FrameLayout batteryImageLayout;
    public final ImageView batteryImage;
    public int batteryState;
    public final Context context;
    public final LinearLayout availedPowerTextLayout;
    public final ImageView batteryTips;

    public BatteryManageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.battery_iamge_layout, this);
        this.batteryImage = (ImageView) findViewById(R.id.battery_image);
        this.availedPowerText = (TextView) findViewById(R.id.availed_power);
        this.batteryTips = (ImageView) findViewById(R.id.battery_tips);
        this.batteryImageLayout = (FrameLayout) findViewById(R.id.battery_image_layout);
        LinearLayout batteryLayout = (LinearLayout) findViewById(R.id.battery_layout);
        this.availedPowerTextLayout = (LinearLayout) findViewById(R.id.availed_power_text_layout);
        int themeColor = DimensionUtils.getThemeColor(context);
        // Text and tips take the theme colour; when the theme colour is -1 they get -1 too, which
        // as an ARGB int is opaque white.
        if (themeColor != -1) {
            this.availedPowerText.setTextColor(themeColor);
            this.batteryTips.setColorFilter(themeColor);
        } else {
            this.availedPowerText.setTextColor(-1);
            this.batteryTips.setColorFilter(-1);
        }
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        this.batteryImage.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.battery_power_image, null));
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ((LinearLayout.LayoutParams) this.availedPowerTextLayout.getLayoutParams()).leftMargin = Utilities.pxFromDp(13.0f, displayMetrics);
        // On screen type 2 the image gets a fixed tint, and without a theme colour the text and
        // tips take the card text colour from resources.
        if (AppLifecycle.getScreenType(context) == 2) {
            ImageViewCompat.setImageTintList(this.batteryImage, ColorStateList.valueOf(812017254));
            if (themeColor == -1) {
                this.availedPowerText.setTextColor(getResources().getColor(R.color.sidebar_card_text_color));
                this.batteryTips.setColorFilter(getResources().getColor(R.color.sidebar_card_text_color));
            }
            // The image frame becomes a 44dp square, and the image is padded 6dp on each side,
            // 4.5dp at the top and 4dp at the bottom.
            ViewGroup.LayoutParams layoutParams = this.batteryImageLayout.getLayoutParams();
            layoutParams.width = Utilities.pxFromDp(44.0f, context.getResources().getDisplayMetrics());
            layoutParams.height = Utilities.pxFromDp(44.0f, context.getResources().getDisplayMetrics());
            int horizontalPadding = Utilities.pxFromDp(6.0f, getResources().getDisplayMetrics());
            this.batteryImage.setPadding(horizontalPadding, Utilities.pxFromDp(4.5f, getResources().getDisplayMetrics()), horizontalPadding, Utilities.pxFromDp(4.0f, getResources().getDisplayMetrics()));
        }
    }

    public final void updateBatteryLevel(int newLevel) {
        ImageView imageView = this.batteryImage;
        // The clip drawable is only replaced when the level leaves its colour range (or is 0)
        boolean sameRange = newLevel != 0
                && ((newLevel < 30 && this.batteryLevel < 30)
                || (newLevel >= 30 && newLevel < 70 && this.batteryLevel >= 30 && this.batteryLevel < 70)
                || (this.batteryLevel >= 70 && newLevel >= 70));
        // For example, a stored 40 and a new 55 share the 30 to 69 band, so the current drawable
        // is kept; a new level of 0 always rebuilds it.
        if (!sameRange) {
            int level = this.batteryLevel;
            // 80 is Gravity.BOTTOM and 2 is ClipDrawable.VERTICAL, so the fill is cut from the top
            // and grows upward; the band image is picked from the stored batteryLevel.
            imageView.setImageDrawable(new ClipDrawable(level < 30 ? this.context.getDrawable(R.drawable.battery_min) : level < 70 ? this.context.getDrawable(R.drawable.battery_mid) : this.context.getDrawable(R.drawable.battery_max), 80, 2));
        }
        ClipDrawable clipDrawable = (ClipDrawable) imageView.getDrawable();
        // The null check covers an image view that has no drawable at all.
        if (clipDrawable != null) {
            // Drawable levels run from 0 to 10000, so the percentage is scaled by 100; 45 gives
            // 4500, which shows the lower 45% of the image.
            clipDrawable.setLevel(this.batteryLevel * 100);
        }
    }
}
