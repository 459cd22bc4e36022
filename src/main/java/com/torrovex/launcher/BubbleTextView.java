/*
 * Shows an item's icon above its label, sized from the device profile, and paints a notification
 * badge over the icon. Items arrive through applyFromShortcutInfo or applyFromApplicationInfo,
 * which set the icon, the title and the tag. applyPromiseState later reads that tag to wrap or
 * unwrap the icon in a PreloadIconDrawable during an install. Icon bounds come from mIconSize
 * times mIconScale. The label is hidden by swapping its colour to transparent, while mTextColor
 * keeps the real one.
 */
package com.torrovex.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.torrovex.launcher.data.UserFonts;
import com.torrovex.launcher.graphics.PreloadIconDrawable;
import com.torrovex.launcher.notification.NotificationListener;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.welrovan.oreo.R;

import java.util.Arrays;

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

    /**
     * mTextColor starts as the colour that the attributes or style gave, so
     * setTextVisibility(true) can restore it.
     */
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
        // Runs when the promise state changed or an install is active, so a change reported after
        // an install ends also unwraps the preload drawable.
        if (promiseStateChanged || info.hasStatusFlag(ShortcutInfo.FLAG_INSTALL_SESSION_ACTIVE)) {
            applyPromiseState(promiseStateChanged);
        }
    }

    public void applyFromApplicationInfo(AppInfo info) {
        applyIconAndLabel(info.iconBitmap, info);
        setTag(info);
    }

    /** Shows the item's icon and title again, once they were loaded anew. */
    public void reapplyItemInfo(ItemInfo info) {
        if (info instanceof ShortcutInfo) {
            applyFromShortcutInfo((ShortcutInfo) info, false);
        } else if (info instanceof AppInfo) {
            applyFromApplicationInfo((AppInfo) info);
        }
    }

    private void applyIconAndLabel(Bitmap bitmap, ItemInfo info) {
        // A null bitmap falls back to the package manager's default activity icon, so the view
        // always gets a drawable.
        Drawable icon = bitmap == null ? getContext().getPackageManager().getDefaultActivityIcon()
                : new BitmapDrawable(getResources(), bitmap);
        setIcon(icon);
        setText(info.title);
        setContentDescription(info.title);
    }

    /** Shows an app that is being installed dimmed, until its install ends. */
    public void applyPromiseState(boolean promiseStateChanged) {
        Object tag = getTag();
        // Only shortcuts that already have an icon take part. App entries and a view with no icon
        // are left alone.
        if (tag instanceof ShortcutInfo && mIcon != null) {
            ShortcutInfo info = (ShortcutInfo) tag;
            if (info.hasStatusFlag(ShortcutInfo.FLAG_INSTALL_SESSION_ACTIVE)) {
                // The icon shows dimmed with the install's progress around it.
                PreloadIconDrawable preload = mIcon instanceof PreloadIconDrawable
                        ? (PreloadIconDrawable) mIcon : new PreloadIconDrawable(mIcon);
                // The install progress goes to the drawable as its level. An existing preload is
                // reused, so wrappers do not stack.
                preload.setLevel(info.getInstallProgress());
                setIcon(preload);
            } else if (mIcon instanceof PreloadIconDrawable) {
                // Once the install flag clears, the inner icon is unwrapped and its alpha is set
                // to 255, so it draws fully opaque.
                Drawable icon = ((PreloadIconDrawable) mIcon).getIcon();
                icon.setAlpha(255);
                setIcon(icon);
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
        // The size is rounded from base size times scale. For example, 144 px at scale 0.9 gives
        // 129.6, which rounds to 130 px. The icon goes in the top compound slot, above the label.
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
        // Hiding sets a transparent colour instead of clearing the text, so the label keeps its
        // space in the layout.
        mTextVisible = visible;
        super.setTextColor(visible ? mTextColor : Color.TRANSPARENT);
    }

    @Override
    public void setTextColor(int color) {
        // The requested colour is remembered even while the text is hidden, so showing the text
        // later uses the latest colour.
        mTextColor = color;
        super.setTextColor(mTextVisible ? color : Color.TRANSPARENT);
    }

    public void setShadow(boolean shadow) {
        if (shadow) {
            // The shadow radius and colour come from resources. The false branch clears the layer
            // by setting a zero radius.
            setShadowLayer(getResources().getDimension(R.dimen.app_icon_shadow_radius_start), 0, 0,
                    getResources().getColor(R.color.app_icon_shadow_start));
        } else {
            setShadowLayer(0, 0, 0, 0);
        }
    }

    /** The notification count the badge shows; 0 when no badge shows. */
    int mBadgeCount;

    /**
     * Shows the count of the app's notifications as a badge on the icon, when the app is one of
     * those chosen in the badge settings ("pref_show_badge_app", ";"-separated packages).
     */
    public void applyBadgeState(ItemInfo info, boolean animate) {
        // A null item, or one without a target component, gets a count of 0, which clears the
        // badge.
        ComponentName cn = info == null ? null : info.getTargetComponent();
        int count = 0;
        // Package names are compared whole against each ';'-separated entry, so a prefix of a
        // package name does not match.
        if (cn != null && Arrays.asList(LauncherPrefs.getStringCustomDefault(getContext(), "pref_show_badge_app", "")
                .split(";")).contains(cn.getPackageName())) {
            count = NotificationListener.getCount(cn.getPackageName());
        }
        // The view redraws only when the count changes, so repeated calls with the same count do
        // nothing.
        if (count != mBadgeCount) {
            mBadgeCount = count;
            invalidate();
        }
    }

    /**
     * The badge: a circle of the badge colour with the count in it, at the icon's corner that the
     * badge settings chose (0 top left, 1 top right, 2 bottom left, 3 bottom right) and of their
     * size (0 small, 1 medium, 2 large).
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No badge is drawn for a count of zero or less, or when no icon is set.
        if (mBadgeCount <= 0 || mIcon == null) {
            return;
        }
        int position = LauncherPrefs.getIntCustomDefault(getContext(), 1, "pref_badge_position");
        int size = LauncherPrefs.getIntCustomDefault(getContext(), 1, "pref_badge_size");
        Rect icon = mIcon.getBounds();
        // The radius grows with size: 0.16, 0.20 or 0.24 of the icon width. For example, a 144 px
        // icon at medium gives 28.8 px.
        float radius = icon.width() * (0.16f + 0.04f * size);
        // The icon is centred horizontally and sits at the top padding, so the badge origin uses
        // the same placement. The scroll offsets keep the badge with the content.
        float left = (getWidth() - icon.width()) / 2f + getScrollX();
        float top = getPaddingTop() + getScrollY();
        // Positions 0 and 2 put the centre one radius in from the icon's left edge, and the others
        // one radius in from its right edge. Positions below 2 sit at the top edge.
        float cx = (position == 0 || position == 2) ? left + radius : left + icon.width() - radius;
        float cy = (position < 2) ? top + radius : top + icon.height() - radius;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(UserFonts.getBadgeColor(getContext()));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(radius * 1.2f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Counts above 99 show as "99+". Subtracting half of ascent plus descent centres the text
        // vertically on cy.
        canvas.drawText(mBadgeCount > 99 ? "99+" : String.valueOf(mBadgeCount), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }

    /**
     * These static accessors expose per-view state to other classes: a reusable two-int location
     * buffer and a bounced flag. Callers pass the view explicitly.
     */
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
