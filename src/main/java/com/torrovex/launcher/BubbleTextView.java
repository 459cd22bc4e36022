package com.torrovex.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.welrovan.oreo.R;

/** An app's icon with its label under it, as the pages, the dock and folders show it. */
public class BubbleTextView extends TextView {

    /** Label colours that the wallpaper's palette picks for dim and highlighted text. */
    public static int dimmedColor = 0xFF0454FF;
    public static int rulerViewHighColor = 0xFF000000;

    private Drawable mIcon;
    private int mIconSize;
    private float mIconScale = 1.0f;
    private boolean mTextVisible = true;
    private boolean mBounced;
    private final int[] mLocationBuffer = new int[2];
    private int mTextColor;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        DeviceProfile grid = LauncherAppState.getIDP(context).getDeviceProfile(context);
        mIconSize = grid.iconSizePx;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, grid.iconTextSizePx);
        setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
        mTextColor = getCurrentTextColor();
    }

    public void applyFromShortcutInfo(ShortcutInfo info, boolean promiseStateChanged) {
        applyIconAndLabel(info.iconBitmap, info);
        setTag(info);
        if (promiseStateChanged || info.hasStatusFlag(ShortcutInfo.FLAG_INSTALL_SESSION_ACTIVE)) {
            applyPromiseState(promiseStateChanged);
        }
    }

    public void applyFromApplicationInfo(AppInfo info) {
        applyIconAndLabel(info.iconBitmap, info);
        setTag(info);
    }

    private void applyIconAndLabel(Bitmap bitmap, ItemInfo info) {
        Drawable icon = bitmap == null ? getContext().getPackageManager().getDefaultActivityIcon()
                : new BitmapDrawable(getResources(), bitmap);
        setIcon(icon);
        setText(info.title);
        setContentDescription(info.title);
    }

    /** Shows an app that is being installed dimmed, until its install ends. */
    public void applyPromiseState(boolean promiseStateChanged) {
        Object tag = getTag();
        if (tag instanceof ShortcutInfo) {
            boolean installing = ((ShortcutInfo) tag).hasStatusFlag(ShortcutInfo.FLAG_INSTALL_SESSION_ACTIVE);
            if (mIcon != null) {
                mIcon.setAlpha(installing ? 128 : 255);
            }
        }
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
        applyCompoundDrawables(icon);
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public void applyCompoundDrawables(Drawable icon) {
        int size = Math.round(mIconSize * mIconScale);
        icon.setBounds(0, 0, size, size);
        setCompoundDrawables(null, icon, null, null);
    }

    public void updateIconScale(float scale) {
        mIconScale = scale;
        if (mIcon != null) {
            applyCompoundDrawables(mIcon);
        }
    }

    public void setTextVisibility(boolean visible) {
        mTextVisible = visible;
        super.setTextColor(visible ? mTextColor : Color.TRANSPARENT);
    }

    @Override
    public void setTextColor(int color) {
        mTextColor = color;
        super.setTextColor(mTextVisible ? color : Color.TRANSPARENT);
    }

    public void setShadow(boolean shadow) {
        if (shadow) {
            setShadowLayer(getResources().getDimension(R.dimen.app_icon_shadow_radius_start), 0, 0,
                    getResources().getColor(R.color.app_icon_shadow_start));
        } else {
            setShadowLayer(0, 0, 0, 0);
        }
    }

    public static int[] getLocationBuffer(BubbleTextView view) {
        return view.mLocationBuffer;
    }

    public static boolean isBounced(BubbleTextView view) {
        return view.mBounced;
    }

    public static void setBounced(BubbleTextView view, boolean bounced) {
        view.mBounced = bounced;
    }
}
