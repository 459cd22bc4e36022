/*
 * Builds, places and removes the floating menu shown for a long-pressed icon. showForIcon refuses
 * when a pop-up is already open or the icon's tag is not an ItemInfo. Otherwise it inflates the
 * container and lets populate add one row per shortcut that returns a click listener. Only then
 * does it call show, which measures the rows and attaches the container to the drag layer.
 * populate records the icon in mOriginalIcon, which the pre-drag condition later hides once a drag
 * really starts, and show records in mIsAboveIcon which side of the icon was used; handleClose
 * undoes show by detaching from the drag layer.
 */
package com.torrovex.launcher.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrovex.launcher.AbstractFloatingView;
import com.torrovex.launcher.DropTarget$DragObject;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.dragndrop.DragLayer;
import com.torrovex.launcher.dragndrop.DragOptions$PreDragCondition;
import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The pop-up of a long-pressed icon: the system shortcuts that apply to its item (app info, edit,
 * remove, select, uninstall, widgets; expand and collapse for folders), above the icon when there is room, else below it.
 */
public class PopupContainerWithArrow extends AbstractFloatingView {

    /**
     * True when show placed the pop-up above the icon, false when it fell back to below; it stays
     * false until show has run.
     */
    public boolean mIsAboveIcon;
    /**
     * Set by populate before any row is built and read by the pre-drag condition and
     * getOriginalIcon, so it is null only for a container that was never populated.
     */
    private View mOriginalIcon;

    public PopupContainerWithArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The system shortcuts in the order the pop-up lists them. */
    static List<SystemShortcut> getSystemShortcuts() {
        // A new fixed-size list is built on each call, so callers cannot add to it and no two
        // pop-ups share shortcut instances.
        return Arrays.asList(
                new SystemShortcut$AppInfo(R.drawable.qm_info, R.string.quickmenu_app_info, 0),
                new SystemShortcut$EditIcon(R.drawable.qm_edit, R.string.quickmenu_edit, 0),
                new SystemShortcut$EditIcon(R.drawable.qm_remove, R.string.quickmenu_remove, 1),
                new SystemShortcut$Select(R.drawable.qm_select, R.string.quickmenu_select, 0),
                new SystemShortcut$Select(R.drawable.qm_uninstall, R.string.quickmenu_uninstall, 3),
                new SystemShortcut$Widgets(),
                new SystemShortcut$AppInfo(R.drawable.qm_expand, R.string.quickmenu_expand, 1),
                new SystemShortcut$Select(R.drawable.qm_collapse, R.string.quickmenu_collapse, 1),
                new SystemShortcut$Select(R.drawable.qm_expand, R.string.quickmenu_expand, 2));
    }

    /** Shows the pop-up of the icon; null when one is open already or nothing applies. */
    public static PopupContainerWithArrow showForIcon(View icon) {
        Launcher launcher = Launcher.getLauncher(icon.getContext());
        // Only one pop-up may be open at a time, and an icon whose tag is not an ItemInfo gets no
        // pop-up at all.
        if (getOpen(launcher) != null || !(icon.getTag() instanceof ItemInfo)) {
            return null;
        }
        // The drag layer is passed only so the inflater can create fitting layout params; the view
        // is not attached here, and show attaches it later.
        PopupContainerWithArrow container = (PopupContainerWithArrow) LayoutInflater.from(launcher)
                .inflate(R.layout.popup_container, launcher.getDragLayer(), false);
        // When populate finds no applicable shortcut, the container is dropped without ever being
        // shown or attached.
        if (!container.populate(icon, (ItemInfo) icon.getTag(), launcher)) {
            return null;
        }
        container.show(icon, launcher);
        return container;
    }

    public static PopupContainerWithArrow getOpen(Launcher launcher) {
        return (PopupContainerWithArrow) AbstractFloatingView.getOpenView(TYPE_POPUP_CONTAINER_WITH_ARROW, launcher);
    }

    private boolean populate(View icon, ItemInfo item, Launcher launcher) {
        mOriginalIcon = icon;
        List<TextView> rows = new ArrayList<>();
        for (SystemShortcut shortcut : getSystemShortcuts()) {
            if (shortcut instanceof SystemShortcut$Widgets && item.getTargetComponent() == null) {
                // A folder has no app whose widgets to list.
                continue;
            }
            // A shortcut marks itself as not applying to this item by returning a null listener,
            // which skips its row.
            OnClickListener listener = shortcut.getOnClickListener(icon, item, launcher);
            if (listener == null) {
                continue;
            }
            // The row is inflated against this container for its layout params but is attached
            // only after the loop.
            TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.system_shortcut, this, false);
            row.setText(shortcut.getLabel(getContext()));
            // The icon goes on the start side, so it sits left of the label in left-to-right
            // layouts and right of it otherwise, and it is tinted from the theme's
            // textColorPrimary attribute.
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    shortcut.getIcon(getContext(), android.R.attr.textColorPrimary), null, null, null);
            row.setOnClickListener(listener);
            rows.add(row);
        }
        for (TextView row : rows) {
            addView(row);
        }
        // False means no row was added, which makes showForIcon return null.
        return !rows.isEmpty();
    }

    private void show(View icon, Launcher launcher) {
        DragLayer dragLayer = launcher.getDragLayer();
        Rect iconRect = new Rect();
        // The icon rect and the x and y computed below are all in drag-layer coordinates, so the
        // pop-up can be placed directly in that layer.
        dragLayer.getDescendantRectRelativeToSelf(icon, iconRect);
        // AT_MOST lets the pop-up wrap its rows while never measuring larger than the drag layer.
        measure(MeasureSpec.makeMeasureSpec(dragLayer.getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(dragLayer.getHeight(), MeasureSpec.AT_MOST));
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Centers the pop-up on the icon, then clamps it into the layer. With a layer 1080 wide
        // and a pop-up 400 wide, an icon centered at 1000 gives min(800, 680) = 680, and one
        // centered at 100 gives max(0, -100) = 0.
        int x = Math.max(0, Math.min(iconRect.centerX() - width / 2, dragLayer.getWidth() - width));
        // First tries to put the pop-up's bottom edge on the icon's top edge.
        int y = iconRect.top - height;
        // Above is kept only if the top clears the drag layer's top inset. With an icon top of 300
        // and a pop-up 400 tall, y = -100, so the pop-up goes below, starting at the icon's bottom
        // edge, with no clamp on that side.
        mIsAboveIcon = y >= dragLayer.getInsets().top;
        if (!mIsAboveIcon) {
            y = iconRect.bottom;
        }
        DragLayer.LayoutParams lp = new DragLayer.LayoutParams(width, height, Gravity.NO_GRAVITY);
        // lp.x and lp.y carry the position computed above, with no gravity applied.
        lp.customPosition = true;
        lp.x = x;
        lp.y = y;
        // Resets the view's own offset so only the layout params decide where it appears.
        setX(0);
        setY(0);
        dragLayer.addView(this, lp);
        // The open flag is set only after attaching; getOpen relies on this state to block a
        // second pop-up.
        mIsOpen = true;
    }

    /**
     * Holds the icon's drag back while the pop-up shows: once the pointer has moved past the
     * threshold the pop-up closes and the icon leaves its cell for the drag.
     */
    public DragOptions$PreDragCondition createPreDragCondition() {
        return new DragOptions$PreDragCondition() {
            @Override
            public boolean shouldStartDrag(double distanceDragged) {
                // The threshold is read from resources on each call, and a drag begins only once
                // the distance is strictly past it.
                return distanceDragged > getResources().getDimensionPixelSize(R.dimen.deep_shortcuts_start_drag_threshold);
            }

            @Override
            public void onPreDragStart(DropTarget$DragObject dragObject) {
            }

            @Override
            public void onPreDragEnd(DropTarget$DragObject dragObject, boolean dragStarted) {
                // When the pre-drag ends without a drag, the pop-up remains open and the icon
                // stays visible.
                if (dragStarted) {
                    close(true);
                    mOriginalIcon.setVisibility(INVISIBLE);
                }
            }
        };
    }

    public View getOriginalIcon() {
        return mOriginalIcon;
    }

    @Override
    protected void handleClose(boolean animate) {
        // The animate flag is ignored and the pop-up is removed at once, but only if it is
        // attached to a drag layer, so closing one that was never shown does nothing.
        if (getParent() instanceof DragLayer) {
            ((DragLayer) getParent()).removeView(this);
        }
    }

    @Override
    protected boolean isOfType(int type) {
        // This is a bit test, so a query mask that combines several types matches as long as it
        // includes this one.
        return (type & TYPE_POPUP_CONTAINER_WITH_ARROW) != 0;
    }

    /** Once the tip has faded in, it stays for the delay, then fades out and leaves its parent. */
    static final class TipFadeOutListener extends AnimatorListenerAdapter {
        /**
         * The tip to fade out and then detach.
         */
        final View tipView;
        /**
         * Milliseconds the tip stays fully visible before the fade-out starts.
         */
        final long delay;

        public TipFadeOutListener(View tipView, long delay) {
            this.tipView = tipView;
            this.delay = delay;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Fires when the fade-in animation ends. The fade-out then runs for 400 ms after the
            // delay, and the end action detaches the tip only if its parent is still a ViewGroup.
            tipView.animate().alpha(0f).setStartDelay(delay).setDuration(400).withEndAction(() -> {
                if (tipView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) tipView.getParent()).removeView(tipView);
                }
            }).start();
        }
    }
}
