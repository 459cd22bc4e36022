/*
 * Used as a Consumer over shortcut items. Each accept removes the first AppInfo from the shared
 * commons list, copies its title, intent and icon bitmap into the shortcut, queues a refresh of
 * the shortcut's view on the UI thread and writes the item to the database. Each item must be a
 * ShortcutInfo, or the cast throws.
 */
package com.torrovex.launcher;

import java.util.ArrayList;
import java.util.function.Consumer;

import unnamed.ShortcutViewRefreshRunnable;

/**
 * Fills each given shortcut with the next app from commons, taking from the front. Once commons is
 * empty, the rest are left unchanged.
 */
final class ShortcutFromAppFiller implements Consumer {
    final Launcher launcher;
    final ArrayList commons;

    public ShortcutFromAppFiller(Launcher launcher, ArrayList commons) {
        this.launcher = launcher;
        this.commons = commons;
    }

    @Override
    public final void accept(Object o) {
        ItemInfo info = (ItemInfo) o;
        ShortcutInfo shortcutInfo = (ShortcutInfo) info;
        ArrayList list = commons;
        if (list.size() > 0) {
            // Removing from the front uses up commons, so each app fills one shortcut, and the
            // caller's list shrinks as well.
            AppInfo appInfo = (AppInfo) list.remove(0);
            Launcher launcher = this.launcher;
            // The id is cut to int to look up the view. The view may be null if it is not on the
            // workspace.
            BubbleTextView viewForId = launcher.mWorkspace.getViewForId((int) info.id);
            shortcutInfo.title = appInfo.title;
            shortcutInfo.intent = appInfo.intent;
            shortcutInfo.iconBitmap = appInfo.iconBitmap;
            // The view is refreshed on the UI thread, but the database write below runs on the
            // calling thread right away.
            launcher.runOnUiThread(new ShortcutViewRefreshRunnable(viewForId, shortcutInfo));
            launcher.getModelWriter().updateItemInDatabase(info);
        }
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
