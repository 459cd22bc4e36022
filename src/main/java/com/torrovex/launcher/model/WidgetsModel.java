/*
 * Builds the widget list's data as a map from each package to its widget items. update either
 * rebuilds everything or replaces one package's entry. It removes the entry, re-adds the
 * launcher's own widgets when that package is the launcher itself, then walks the installed
 * providers and adds those of the matching package. add creates a package's list the first time
 * that package is seen.
 */
package com.torrovex.launcher.model;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import com.torrovex.launcher.CustomAppWidget;
import com.torrovex.launcher.LauncherAppWidgetProviderInfo;
import com.torrovex.launcher.util.PackageUserKey;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherWidget;
import com.torrovex.launcher.widget.custom.DigitalClockWidget;
import com.torrovex.launcher.widget.custom.FlipWidget;
import com.torrovex.launcher.widget.custom.ParallaxWallpaperDisplayWidget;
import com.torrovex.launcher.widget.custom.ParallaxWeatherWidget;
import com.torrovex.launcher.widget.custom.SamsungClockWidget;
import com.torrovex.launcher.widget.custom.SearchWidget;
import com.torrovex.launcher.widget.custom.WeatherWidget;
import com.torrovex.launcher.widget.custom.freestyle.FreeStyle4x1Widget;
import com.torrovex.launcher.widget.custom.freestyle.FreeStyleWidget;

import java.util.ArrayList;
import java.util.HashMap;

/** The widgets that can be added, by package: the launcher's own widgets and the installed apps' widgets. */
public class WidgetsModel {
    /**
     * Keyed by PackageItemInfo, whose equality is by package name only, so lookups and removals
     * work with freshly built keys.
     */
    public final HashMap<PackageItemInfo, ArrayList<WidgetItem>> mWidgetsList = new HashMap<>();

    /** The launcher's own widgets, in the order the widget list shows them. */
    public static ArrayList<CustomAppWidget> getCustomWidgets(Context context) {
        // A new list of new widget objects on every call. This order is the order the widgets take
        // in the launcher's own package list.
        ArrayList<CustomAppWidget> widgets = new ArrayList<>();
        widgets.add(new DigitalClockWidget());
        widgets.add(new WeatherWidget());
        widgets.add(new ParallaxWeatherWidget());
        widgets.add(new SamsungClockWidget());
        widgets.add(new SearchWidget());
        widgets.add(new ParallaxWallpaperDisplayWidget());
        widgets.add(new FlipWidget(context, FlipWidget.SIZE_MEDIUM));
        widgets.add(new ComposeClockWeatherWidget());
        widgets.add(new FreeStyleWidget(context));
        widgets.add(new FreeStyle4x1Widget(context));
        return widgets;
    }

    /** Reloads the widgets of one package, or of every package when packageUser is null. */
    public synchronized void update(Context context, PackageUserKey packageUser) {
        // A null key means a full reload. Otherwise only one package's list is dropped and
        // rebuilt; a key for the launcher's own package also clears and refills its custom
        // widgets.
        if (packageUser == null) {
            mWidgetsList.clear();
        } else {
            mWidgetsList.remove(new PackageItemInfo(packageUser.mPackageName));
        }
        String ownPackage = context.getPackageName();
        // Custom widgets are filed under the launcher's own package name, so they reload only on a
        // full update or on an update for that package.
        if (packageUser == null || ownPackage.equals(packageUser.mPackageName)) {
            for (CustomAppWidget widget : getCustomWidgets(context)) {
                add(ownPackage, new WidgetItem(new LauncherAppWidgetProviderInfo(context, widget), context));
            }
        }
        // Installed providers go into their package's list after any custom widgets already there.
        for (AppWidgetProviderInfo info : AppWidgetManager.getInstance(context).getInstalledProviders()) {
            String pkg = info.provider.getPackageName();
            if (packageUser == null || pkg.equals(packageUser.mPackageName)) {
                add(pkg, new WidgetItem(LauncherAppWidgetProviderInfo.fromProviderInfo(context, info), context));
            }
        }
    }

    /**
     * Appends to the package's list, creating it on first use. Duplicates are not checked, which
     * is why update removes a list before refilling it.
     */
    private void add(String packageName, WidgetItem item) {
        PackageItemInfo key = new PackageItemInfo(packageName);
        ArrayList<WidgetItem> items = mWidgetsList.get(key);
        if (items == null) {
            items = new ArrayList<>();
            mWidgetsList.put(key, items);
        }
        items.add(item);
    }
}
