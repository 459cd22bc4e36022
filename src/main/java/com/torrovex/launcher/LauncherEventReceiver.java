/*
 * Handles broadcasts aimed at the launcher. The icon edit action changes the title and icon of
 * either a drawer app or a workspace item: the view and in-memory info change at once, and the
 * favorites row is written later through updateItemInDatabaseHelper. When asked, the stored icon
 * preference changes too. The other actions re-run the notification listener setup, show the drag
 * layer again after quick settings closes, or refresh the darker desktop overlay. Every branch
 * reads and changes the one Launcher kept in the launcher field.
 */
package com.torrovex.launcher;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.welrovan.editlib.ChangeIconPreference;
import com.welrovan.oreo.R;
import com.torrovex.launcher.data.UserFonts;
import com.torrovex.launcher.setting.LauncherPrefs;

import java.io.ByteArrayOutputStream;

import unnamed.LauncherRunnable;
import unnamed.MainThreadPoster;

/**
 * Handles the icon edit broadcast along with launcher setting broadcasts. The
 * register-content-observer action is received on purpose and ignored.
 */
final class LauncherEventReceiver extends BroadcastReceiver {
    /**
     * Set once by the constructor; every branch below reaches the views, model and preferences
     * through it.
     */
    final Launcher launcher;

    public LauncherEventReceiver(Launcher launcher) {
        super();
        this.launcher = launcher;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // getAction may be null, and this call would then throw.
        boolean isIconEdit = action.equals("_editinfo_action");
        Launcher launcher = this.launcher;
        // Only the exact action "_editinfo_action" takes the edit path; every other action falls
        // to the settings branch.
        if (isIconEdit) {
            // The icon id comes as a long and is cut to an int. A value of -1 means the edit
            // targets the drawer app, not a workspace item.
            int iconId = (int) intent.getLongExtra("icon_id", -1L);
            String title = intent.getStringExtra("icon_title");
            // getParcelableExtra returns null when the sender put no bitmap; both edit paths then
            // change nothing.
            Bitmap icon = intent.getParcelableExtra("icon_bitmap");
            boolean applyInDrawer = intent.getBooleanExtra("isApplyInDrawer", false);
            boolean reset = intent.getBooleanExtra("isReset", false);
            // Its package and class name are the keys for the drawer entry and the saved
            // preference; the workspace path reads it only on reset or with isApplyInDrawer.
            ComponentName componentName = intent.getParcelableExtra("component_name");
            if (iconId == -1) {
                // A drawer edit without a bitmap is dropped with no change at all.
                if (icon != null) {
                    launcher.resetComponentNameAppInfo(componentName, icon, title);
                    // The drawer list is refreshed first, then the paged view's page counts and
                    // data, so the new label and icon are drawn.
                    launcher.mAppsView.mApps.onAppsUpdated();
                    launcher.mAppsView.mAppsCustomizePagedView.updatePageCountsAndInvalidateData();
                    // On reset, or when the bitmap is already recycled, the custom icon is not
                    // saved, so only the in-memory app info changes.
                    if (!icon.isRecycled() && !reset) {
                        // The title is stored under the component's package and class name, the
                        // same pair the bitmap is saved under next.
                        ChangeIconPreference.getInstance(launcher).setValue(launcher, componentName.getPackageName(), componentName.getClassName(), title);
                        // The bitmap is copied as mutable ARGB_8888, so the saved icon does not
                        // depend on the caller's bitmap.
                        ChangeIconPreference.saveBmp(icon.copy(Bitmap.Config.ARGB_8888, true), componentName.getPackageName(), componentName.getClassName());
                    }
                }
            } else {
                // The view is found by the truncated id; an item not on the workspace gives null,
                // and the edit is ignored.
                BubbleTextView viewForId = launcher.mWorkspace.getViewForId(iconId);
                if (viewForId != null) {
                    ShortcutInfo tag = (ShortcutInfo) viewForId.getTag();
                    if (tag != null && icon != null) {
                        tag.title = title;
                        // The view shows a resampled copy of the bitmap, while the database below
                        // gets the original bitmap as PNG.
                        tag.iconBitmap = Utilities.resampleIconBitmap(icon, launcher);
                        // The view is redrawn from the changed tag now, although the database
                        // write runs later on the loader thread.
                        viewForId.applyFromShortcutInfo(tag, true);
                        ContentValues values = new ContentValues();
                        // Reset puts back the item's default type, or type 0 when none is set, and
                        // clears the custom icon mapping.
                        if (reset) {
                            ChangeIconPreference.getInstance(launcher).removeValue(componentName.getPackageName(), componentName.getClassName());
                            values.put("title", title);
                            int mDefaultItemType = tag.mDefaultItemType;
                            if (mDefaultItemType != -1) {
                                values.put("itemType", mDefaultItemType);
                            } else {
                                values.put("itemType", ItemInfo.ITEM_TYPE_APPLICATION);
                            }
                            // -1 replaces the type a custom edit kept here; once the row is no
                            // longer a shortcut, loadWorkspace does not read this column as a kept
                            // type.
                            values.put("appWidgetId", -1);
                        } else {
                            int width = icon.getWidth();
                            // This is only a starting buffer size, the raw ARGB size. A 192x192
                            // icon gives 147456 bytes, and the PNG output is usually smaller.
                            int area = icon.getHeight() * width * 4;
                            ByteArrayOutputStream stream = new ByteArrayOutputStream(area);
                            byte[] bytes = null;
                            try {
                                // PNG is lossless, so the quality value of 100 has no effect on
                                // the output.
                                icon.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                stream.flush();
                                stream.close();
                                // If compress fails, bytes stays null and a null icon is written.
                                bytes = stream.toByteArray();
                            } catch (Exception e) {
                            }
                            values.put("icon", bytes);
                            values.put("title", title);
                            // The old item type is kept in appWidgetId so reset can tell what the
                            // item was.
                            values.put("appWidgetId", tag.itemType);
                            // As a shortcut-type row, loadWorkspace takes the custom title and
                            // icon from it, not from the app.
                            values.put("itemType", ItemInfo.ITEM_TYPE_SHORTCUT);
                        }
                        // Only the write is deferred; the tag and the view already hold the new
                        // values.
                        LauncherModel.updateItemInDatabaseHelper(launcher, values, iconId);
                        // With isApplyInDrawer, the drawer entry and the saved preference are also
                        // updated after the workspace item.
                        if (applyInDrawer) {
                            launcher.resetComponentNameAppInfo(componentName, icon, title);
                            launcher.mAppsView.mApps.onAppsUpdated();
                            // On this path only a recycled bitmap skips the saved preference; the
                            // reset flag does not.
                            if (!icon.isRecycled()) {
                                ChangeIconPreference.getInstance(launcher).setValue(launcher, componentName.getPackageName(), componentName.getClassName(), title);
                                ChangeIconPreference.saveBmp(icon.copy(Bitmap.Config.ARGB_8888, true), componentName.getPackageName(), componentName.getClassName());
                            }
                        }
                    }
                }
            }
        } else if (!action.equals("com.welrovan.oreo.action_register_content_observer")) {
            // A LauncherRunnable is handed to MainThreadPoster only when the notification listener
            // service is enabled; otherwise the broadcast does nothing.
            if (action.equals("com.welrovan.oreo.action_register_notification_listener")) {
                if (UserFonts.isNotificationListenerServiceEnabled(launcher)) {
                    MainThreadPoster.execute(new LauncherRunnable(0, launcher));
                    return;
                }
            } else if (action.equals("quick_setting_destroy")) {
                View mDragLayer = launcher.mDragLayer;
                // The drag layer is shown again only if it is GONE (8) and the welcome first run
                // has finished.
                if (mDragLayer != null && mDragLayer.getVisibility() == View.GONE && !LauncherPrefs.getBooleanCustomDefault(launcher, "pref_first_run_welcome", true)) {
                    launcher.mDragLayer.setVisibility(View.VISIBLE);
                    return;
                }
            } else if (TextUtils.equals(action, "action_change_desktop_darker_overlay_opacity")) {
                // When the overlay is off, its background is cleared to transparent instead of
                // updated.
                if (LauncherPrefs.getBooleanCustomDefault(launcher, "pref_desktop_darker_overlay_enable", false)) {
                    Launcher.updateDarkerOverlay(launcher);
                    return;
                }
                ((LinearLayout) launcher.findViewById(R.id.darker_overlay)).setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }
}
