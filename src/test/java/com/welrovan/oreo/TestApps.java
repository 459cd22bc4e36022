/*
 * Adds an app to Robolectric's package manager in two steps. First a PackageInfo with the label
 * makes the package known. Then packageName.MainActivity gets the same label and a MAIN/LAUNCHER
 * filter, so launcher queries find it. For example, install("com.example.notes", "Notes") yields
 * the activity com.example.notes.MainActivity labelled Notes.
 */
package com.welrovan.oreo;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

/** Installs apps in Robolectric's package manager, each with one launcher activity, for the tests and the start runner. */
public final class TestApps {
    /**
     * Only the static install is used, so no instances are made.
     */
    private TestApps() {
    }

    public static void install(String packageName, String label) {
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        pm.installPackage(info);
        ComponentName component = new ComponentName(packageName, packageName + ".MainActivity");
        // The activity gets the label too, so lookups that read the activity's label rather than
        // the application's see the same name.
        pm.addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
    }
}
