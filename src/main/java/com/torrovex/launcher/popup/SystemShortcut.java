/*
 * Base for popup actions: each holds an icon and a label resource, returns them resolved and
 * tinted for a given context, and leaves click behaviour to subclasses through getOnClickListener.
 * It also defines the callback that the select action's uninstall branch hands to the uninstall
 * flow.
 */
package com.torrovex.launcher.popup;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.torrovex.launcher.AbstractFloatingView;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.UninstallDropTarget$DropTargetResultCallback;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.util.Themes;

/**
 * An action shown in an item's popup menu, with a tinted icon and a label.
 */
public abstract class SystemShortcut {

    private final int mIconResId;
    private final int mLabelResId;

    public SystemShortcut(int iconResId, int labelResId) {
        mIconResId = iconResId;
        mLabelResId = labelResId;
    }

    /**
     * iconColor is a theme attribute, resolved through Themes.getAttrColor; mutate gives this
     * drawable its own state, so tinting does not change other uses of the same resource.
     */
    public final Drawable getIcon(Context context, int iconColor) {
        if (Utilities.ATLEAST_LOLLIPOP) {
            final Drawable d = context.getResources().getDrawable(mIconResId,
                    context.getTheme()).mutate();
            d.setTint(Themes.getAttrColor(context, iconColor));
            return d;
        } else {
            // Before Lollipop there is no setTint, so an SRC_IN color filter paints the color over
            // the drawable's shape instead.
            final Drawable d = context.getResources().getDrawable(mIconResId).mutate();
            d.setColorFilter(Themes.getAttrColor(context, iconColor), PorterDuff.Mode.SRC_IN);
            return d;
        }
    }

    public final String getLabel(Context context) {
        return context.getString(mLabelResId);
    }

    /**
     * Subclasses return null when the action does not apply to the given item.
     */
    public abstract View.OnClickListener getOnClickListener(View view, ItemInfo itemInfo, Launcher launcher);

    static final class UninstallResultCallback implements UninstallDropTarget$DropTargetResultCallback {
        final SystemShortcut$Select.SelectClickListener outer;

        public UninstallResultCallback(SystemShortcut$Select.SelectClickListener listener) {
            this.outer = listener;
        }

        @Override
        public final void onDragObjectRemoved(boolean isSuccess) {
            // Only a successful removal closes the popup and other floating views; on failure they
            // stay open.
            if (isSuccess) {
                AbstractFloatingView.closeAllOpenViews(this.outer.launcher, true);
            }
        }
    }
}
