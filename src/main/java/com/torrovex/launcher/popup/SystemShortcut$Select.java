/*
 * Provides popup actions keyed by an integer type. Type 0 turns on select mode in the apps view
 * for an AppInfo item, types 1 and 2 collapse or expand a desktop folder, and any other type
 * starts an uninstall. getOnClickListener returns null when the item does not fit the type,
 * otherwise a SelectClickListener that carries the type into onClick. For type 0 the pressed view,
 * not the item, becomes the listener's icon, because that branch measures the view and replays its
 * click.
 */
package com.torrovex.launcher.popup;

import android.animation.ObjectAnimator;
import android.view.View;

import com.torrovex.launcher.AbstractFloatingView;
import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.FolderInfo;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.UninstallDropTarget;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.folder.FolderIcon;
import com.welrovan.oreo.R;

public final class SystemShortcut$Select extends SystemShortcut {
    public final int actionType;

    public SystemShortcut$Select(int iconResId, int labelResId, int type) {
        super(iconResId, labelResId);
        this.actionType = type;
    }

    @Override
    public View.OnClickListener getOnClickListener(View view, ItemInfo itemInfo, Launcher launcher) {
        switch (this.actionType) {
            case 0:
                // Passing the view lets onClick read its height and call callOnClick on it.
                return (itemInfo instanceof AppInfo) ? new SelectClickListener(launcher, view, 0) : null;
            case 1:
                // Collapse applies only to a desktop FolderInfo whose spanX is not 1.
                return (itemInfo instanceof FolderInfo) && itemInfo.container == ItemInfo.CONTAINER_DESKTOP && itemInfo.spanX != 1 ? new SelectClickListener(launcher, itemInfo, 1) : null;
            case 2:
                // Expand needs the parallax flag on and a desktop FolderInfo whose spanX is not 3;
                // a folder with spanX 3 gets null.
                return (!Utilities.IS_PARALLAX_LAUNCHER || !(itemInfo instanceof FolderInfo) || itemInfo.container != ItemInfo.CONTAINER_DESKTOP || itemInfo.spanX == 3) ? null : new SelectClickListener(launcher, itemInfo, 2);
            default:
                // Every other type maps to 3, the uninstall branch.
                return new SelectClickListener(launcher, itemInfo, 3);
        }
    }

    static final class SelectClickListener implements View.OnClickListener {
        public final int actionType;
        /**
         * Holds a View for type 0 and an ItemInfo for the other types; each onClick branch casts
         * it to match.
         */
        final /* synthetic */ Object icon;
        final /* synthetic */ Launcher launcher;

        public SelectClickListener(Launcher launcher, Object icon, int type) {
            this.actionType = type;
            this.launcher = launcher;
            this.icon = icon;
        }

        @Override
        public final void onClick(View v) {
            switch (this.actionType) {
                case 0:
                    // The tip is positioned against the popup while it is still open, so this
                    // lookup must come before closeAllOpenViews.
                    AbstractFloatingView openView = AbstractFloatingView.getOpenView(AbstractFloatingView.TYPE_ALL, this.launcher);
                    if (openView instanceof PopupContainerWithArrow) {
                        PopupContainerWithArrow popup = (PopupContainerWithArrow) openView;
                        int iconHeight = ((View) this.icon).getHeight();
                        // Show a hint about multi-select next to the popup, fading in and hiding again later
                        View multSelectDropTipsView = this.launcher.getLayoutInflater().inflate(R.layout.mult_select_drop_tips_layout,
                                this.launcher.getDragLayer(), false);
                        this.launcher.getDragLayer().addView(multSelectDropTipsView);
                        // Unspecified measure specs let the tip report its natural size before it
                        // is placed.
                        multSelectDropTipsView.measure(0, 0);
                        float popupX = popup.getX();
                        float popupY = popup.getY();
                        float tipHeight = multSelectDropTipsView.getMeasuredHeight();
                        float tipWidth = multSelectDropTipsView.getMeasuredWidth();
                        float popupWidth = popup.getMeasuredWidth();
                        float popupHeight = popup.getMeasuredHeight();
                        // Centres the tip over the popup: popupX 100, popup width 300 and tip
                        // width 200 give x = 100 + 50 = 150.
                        multSelectDropTipsView.setX(popupX + (popupWidth - tipWidth) / 2f);
                        if (popup.mIsAboveIcon) {
                            // With the popup above the icon the tip goes near its lower part:
                            // popupY 400, height 500, icon 120 and tip 60 give y = 400 + 500 - 120
                            // + 30 = 810.
                            multSelectDropTipsView.setY(popupY + popupHeight - iconHeight + tipHeight / 2);
                        } else {
                            // Otherwise the tip straddles the popup's top edge, half of it above.
                            multSelectDropTipsView.setY(popupY - tipHeight / 2f);
                        }
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(multSelectDropTipsView,
                                View.ALPHA, 0, 1);
                        // Fades in over 400 ms after a 500 ms delay; fading out is left to
                        // TipFadeOutListener, which receives 2000.
                        objectAnimator.setDuration(400).addListener(new PopupContainerWithArrow.TipFadeOutListener(multSelectDropTipsView, 2000));
                        objectAnimator.setStartDelay(500);
                        objectAnimator.start();
                    }
                    AbstractFloatingView.closeAllOpenViews(this.launcher, true);
                    // Select mode 0 is set and the selection refreshed before the icon's own click
                    // is replayed.
                    this.launcher.getAppsView().setSelectMode(0);
                    this.launcher.getAppsView().updateSelected();
                    ((View) this.icon).callOnClick();
                    return;
                case 1:
                    if (this.launcher.mWorkspace != null) {
                        View itemView = this.launcher.mWorkspace.getViewForTag((ItemInfo) this.icon);
                        if (itemView instanceof FolderIcon) {
                            ((FolderIcon) itemView).collapseFolder();
                        }
                    }
                    AbstractFloatingView.closeAllOpenViews(this.launcher, true);
                    return;
                case 2:
                    if (this.launcher.mWorkspace != null) {
                        View itemView = this.launcher.mWorkspace.getViewForTag((ItemInfo) this.icon);
                        if (itemView instanceof FolderIcon) {
                            ((FolderIcon) itemView).expandFolder(1);
                        }
                    }
                    AbstractFloatingView.closeAllOpenViews(this.launcher, true);
                    return;
                default:
                    // The callback closes floating views only when the uninstall reports success.
                    UninstallDropTarget.startUninstallActivity(this.launcher, (ItemInfo) this.icon, new SystemShortcut.UninstallResultCallback(this));
                    return;
            }
        }
    }
}
