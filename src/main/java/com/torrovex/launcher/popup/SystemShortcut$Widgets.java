/*
 * Provides the widgets popup action and the shared WidgetsClickListener, whose type picks one of
 * three behaviours: 0 shows a widgets bottom sheet for the item, 1 launches the external
 * icon-and-title editor, and any other value removes the item from the workspace.
 * SystemShortcut$EditIcon also builds this listener, so changes to its branches affect both
 * actions.
 */
package com.torrovex.launcher.popup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.torrovex.launcher.AbstractFloatingView;
import com.torrovex.launcher.DeleteDropTarget;
import com.torrovex.launcher.IconCache;
import com.torrovex.launcher.ItemInfoWithIcon;
import com.torrovex.launcher.Launcher$State;
import com.torrovex.launcher.LauncherAppState;
import com.torrovex.launcher.ShortcutInfo;
import com.torrovex.launcher.Workspace;
import com.torrovex.launcher.graphics.LauncherIcons;
import com.torrovex.launcher.widget.WidgetsBottomSheet;
import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.oreo.R;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.util.PackageUserKey;

public final class SystemShortcut$Widgets extends SystemShortcut {
    public SystemShortcut$Widgets() {
        super(R.drawable.qm_widget, R.string.widget_button_text);
    }

    @Override
    public View.OnClickListener getOnClickListener(View view, ItemInfo itemInfo, Launcher launcher) {
        // Offered only when the launcher has widgets for the item's target package; the item must
        // have a target component, or getPackageName is called on null.
        return launcher.getWidgetsForPackageUser(new PackageUserKey(itemInfo.getTargetComponent().getPackageName())) == null ? null : new WidgetsClickListener(launcher, itemInfo, 0);
    }

    static final class WidgetsClickListener implements View.OnClickListener {
        public final int actionType;
        final /* synthetic */ Launcher launcher;
        final /* synthetic */ ItemInfo itemInfo;

        public WidgetsClickListener(ItemInfo itemInfo, Launcher launcher) {
            // This form always yields type 1, the editor; its argument order differs from the
            // three-argument form.
            this.actionType = 1;
            this.itemInfo = itemInfo;
            this.launcher = launcher;
        }

        public WidgetsClickListener(Launcher launcher, ItemInfo itemInfo, int type) {
            this.actionType = type;
            this.launcher = launcher;
            this.itemInfo = itemInfo;
        }

        @Override
        public final void onClick(View v) {
            switch (this.actionType) {
                case 0:
                    // Open popups close before the bottom sheet is inflated and shown for this
                    // item.
                    AbstractFloatingView.closeAllOpenViews(this.launcher, true);
                    ((WidgetsBottomSheet) this.launcher.getLayoutInflater().inflate(R.layout.widgets_bottom_sheet, this.launcher.getDragLayer(), false)).populateAndShow(this.itemInfo);
                    return;
                case 1:
                    // Edit the item's icon and title
                    boolean fromWorkspace = Launcher.mState == Launcher$State.WORKSPACE
                            || ((itemInfo instanceof ShortcutInfo)
                            && ((ShortcutInfo) itemInfo).intent.getComponent() == null);
                    // fromWorkspace is true in workspace state or for a ShortcutInfo whose intent
                    // has no component, and it is passed to the editor.
                    IconCache iconCache = LauncherAppState.getInstance(launcher).getIconCache();
                    Bitmap currentIcon = null;
                    Intent.ShortcutIconResource iconResource = null;
                    Bitmap themeIcon = null;
                    if (itemInfo instanceof ShortcutInfo) {
                        iconResource = ((ShortcutInfo) itemInfo).iconResource;
                        // A ShortcutInfo's own icon resource is tried first as the theme icon; the
                        // icon cache is the fallback when that yields null.
                        themeIcon = LauncherIcons.createIconBitmap(iconResource, launcher);
                    }
                    if (itemInfo instanceof ItemInfoWithIcon) {
                        currentIcon = ((ItemInfoWithIcon) itemInfo).iconBitmap;
                    }
                    if (themeIcon == null) {
                        themeIcon = iconCache.getThemeIconFromIconCache(itemInfo.getTargetComponent());
                    }
                    // The editor starts only if both bitmaps exist, so an item that is not an
                    // ItemInfoWithIcon always ends in the error toast.
                    if (themeIcon != null && currentIcon != null) {
                        // Concatenating with an empty string turns a null title into the text
                        // "null" instead of passing null.
                        EditInfoActivity.startActivity(launcher, itemInfo.id, itemInfo.title + "",
                                currentIcon, themeIcon, itemInfo.getTargetComponent(),
                                fromWorkspace, iconResource, false);
                        AbstractFloatingView.closeAllOpenViews(launcher, true);
                    } else {
                        Toast.makeText(launcher, R.string.edit_icon_go_wrong, Toast.LENGTH_SHORT).show();
                    }
                    return;
                default:
                    Workspace workspace = launcher.mWorkspace;
                    if (workspace != null) {
                        View itemView = workspace.getViewForTag(itemInfo);
                        // Removal happens only when the item has a bound view on the workspace;
                        // the floating views close either way.
                        if (itemView != null) {
                            DeleteDropTarget.removeWorkspaceOrFolderItem(itemView,
                                    itemInfo, launcher);
                        }
                    }
                    AbstractFloatingView.closeAllOpenViews(launcher, true);
                    return;
            }
        }
    }
}
