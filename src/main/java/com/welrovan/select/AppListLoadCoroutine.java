/*
 * Runs as a two-argument suspend lambda. Its receiver is a SelectAppsActivity and its argument is
 * a string of excluded package names. It never suspends and finishes in one invokeSuspend pass. It
 * takes the app list from the activity's static cache, from AppBean.loadCachedApps or from a fresh
 * system query, and fills the shared list of all apps only once. Then it removes excluded
 * packages, marks the selected apps, sorts them and builds the section names. The result is a
 * Triple of the app list, a String array of section names, and a map from each name to the index
 * of its first app.
 */
package com.welrovan.select;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.welrovan.select.activities.SelectAppsActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import unnamed.AppBean;
import unnamed.DeviceFlags;
import unnamed.Translator;

/**
 * Loads the app picker's apps off the main thread: block 8 of unnamed.AppLoadingCoroutine, which
 * stays out of the build (its other blocks need classes the first commit lacks). Gives the apps,
 * picked ones first, their section letters and each section's first index.
 */
public final class AppListLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The string of excluded packages; create passes it on unchanged.
     */
    public final Object argument;
    /**
     * create casts this to SelectAppsActivity, so any other type fails there with a
     * ClassCastException.
     */
    public Object receiver;

    public AppListLoadCoroutine(Object receiver, Object argument, Continuation continuation) {
        super(2, continuation);
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        // The scope passed as value is not kept; only the receiver and argument carry over.
        return new AppListLoadCoroutine((SelectAppsActivity) this.receiver, (String) argument, continuation);
    }

    @Override // Function2
    public final Object invoke(Object value, Object continuation) {
        // Each call makes a fresh instance and runs it at once with Unit as its input, so no state
        // carries over from one run to the next.
        return ((AppListLoadCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        Object argument = this.argument;
        // Rethrows if the run was started with a failure; otherwise it only checks the Unit passed
        // in.
        ResultKt.throwOnFailure(result);
        // This static cache is written by SelectAppsLoadCoroutine after each load. Because apps
        // may be that very list, the removal and sort below change the cache in place.
        ArrayList apps = SelectAppsActivity.appList;
        // The cached list is reused only when it is at least as large as the shared list
        // of all apps.
        if (apps == null || apps.size() < AppBean.allResolveInfo.size()) {
            apps = AppBean.loadCachedApps();
        }
        // Empty here means neither cache had any entries, so the system is queried.
        if (apps.isEmpty()) {
            SelectAppsActivity selectAppsActivity = (SelectAppsActivity) this.receiver;
            apps = new ArrayList();
            // Both branches build the same app entries; this one uses LauncherApps for the
            // current user, the other queries launcher activities.
            if (DeviceFlags.useLauncherApps) {
                // "launcherapps" is the value of Context.LAUNCHER_APPS_SERVICE. The instanceof
                // check turns a missing service into null, and then into an empty list.
                Object systemService = selectAppsActivity.getSystemService("launcherapps");
                LauncherApps launcherApps = systemService instanceof LauncherApps ? (LauncherApps) systemService : null;
                // A null package name asks for every launchable activity of the current user.
                List activityList = launcherApps != null ? launcherApps.getActivityList(null, android.os.Process.myUserHandle()) : null;
                if (activityList == null) {
                    activityList = EmptyList.INSTANCE;
                }
                // The display metrics are read once; getIcon(densityDpi) picks each icon at the
                // screen's density.
                DisplayMetrics dm = selectAppsActivity.getResources().getDisplayMetrics();
                Iterator it = activityList.iterator();
                while (it.hasNext()) {
                    LauncherActivityInfo appInfo = (LauncherActivityInfo) it.next();
                    int densityDpi = dm.densityDpi;
                    Drawable iconDrawable = appInfo.getIcon(densityDpi);
                    Bitmap bitmap = DeviceFlags.toBitmap(iconDrawable, selectAppsActivity);
                    ComponentName componentName = appInfo.getComponentName();
                    CharSequence label = appInfo.getLabel();
                    String labelText = label != null ? label.toString() : null;
                    if (labelText == null) {
                        labelText = "";
                    }
                    String packageName = componentName.getPackageName();
                    // The flag value is FLAG_ACTIVITY_NEW_TASK, needed to start an
                    // activity from outside an activity task.
                    apps.add(new AppBean(labelText, bitmap, packageName, appInfo.getUser(), new Intent().setComponent(componentName).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), componentName));
                }
            } else {
                PackageManager packageManager = selectAppsActivity.getPackageManager();
                // These strings are Intent.ACTION_MAIN and CATEGORY_LAUNCHER, which select
                // launcher entries.
                Intent addCategory = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
                List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(addCategory, 0);
                for (ResolveInfo info : queryIntentActivities) {
                    // Results without activity info cannot form a component name and are
                    // skipped.
                    if (info.activityInfo != null) {
                        ComponentName componentName2 = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                        Drawable iconDrawable2 = info.loadIcon(packageManager);
                        Bitmap bitmap2 = DeviceFlags.toBitmap(iconDrawable2, selectAppsActivity);
                        CharSequence label2 = info.loadLabel(packageManager);
                        String labelText2 = label2 != null ? label2.toString() : null;
                        if (labelText2 == null) {
                            labelText2 = "";
                        }
                        String resolvePackageName = info.activityInfo.packageName;
                        // This branch passes null as the user, since the PackageManager query
                        // gives none.
                        apps.add(new AppBean(labelText2, bitmap2, resolvePackageName, null, new Intent().setComponent(componentName2).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), componentName2));
                    }
                }
            }
            ArrayList allResolveInfo = AppBean.allResolveInfo;
            // The shared list is filled only once, under its own lock, so concurrent
            // loaders do not add duplicates.
            synchronized (allResolveInfo) {
                if (allResolveInfo.isEmpty()) {
                    // Only the first loader to get here fills the list. Later loaders see it
                    // non-empty and skip, and the size check above compares caches against it.
                    allResolveInfo.addAll(apps);
                }
            }
        }
        // The argument is a list of package names, each followed by ';'; matching apps are
        // removed.
        if (!TextUtils.isEmpty((String) argument)) {
            // Matches are collected first and removed afterwards, because removing from the list
            // while iterating it would throw ConcurrentModificationException.
            ArrayList excludedApps = new ArrayList();
            Iterator it2 = apps.iterator();
            while (it2.hasNext()) {
                Object next = it2.next();
                AppBean appBean = (AppBean) next;
                Intent intent = appBean.intent;
                ComponentName component = intent != null ? intent.getComponent() : null;
                if (component != null) {
                    String excluded = (String) argument;
                    StringBuilder sb = new StringBuilder();
                    sb.append(component.getPackageName());
                    // The trailing ';' stops one package name from matching a longer name
                    // that starts with it.
                    sb.append(';');
                    // Example: argument "x.y;p.q;" and an app whose package is "p.q" give "p.q;",
                    // which is found, so the app is excluded. The false makes the match
                    // case-sensitive.
                    if (StringsKt.contains(excluded, sb.toString(), false)) {
                        excludedApps.add(appBean);
                    }
                }
            }
            // toSet drops duplicates before removeAll, which finds entries through AppBean's
            // equals.
            apps.removeAll((Collection) CollectionsKt.toSet(excludedApps));
        }
        Iterator it3 = apps.iterator();
        while (it3.hasNext()) {
            AppBean appBean2 = (AppBean) it3.next();
            // Recomputed on every load, so flags left on a reused cached list are overwritten by
            // the activity's current selectedItems.
            appBean2.selected = ((SelectAppsActivity) this.receiver).selectedItems.contains(appBean2.componentName);
        }
        // Sorting must happen before sectioning, since each section records the index of
        // its first app.
        Collections.sort(apps, new SelectedFirstComparator());
        ArrayList sections = new ArrayList();
        HashMap sectionPositions = new HashMap();
        // Example: if the sorted list is a selected app, then apps whose keys start with A, B and
        // 3, the sections become "#" at 0, "A" at 1 and "B" at 2. The app starting with 3 falls
        // under the existing "#".
        int size = apps.size();
        for (int index = 0; index < size; index++) {
            AppBean product = (AppBean) apps.get(index);
            // Selected apps are grouped under "#", so the sort order is expected to place
            // them first.
            if (product.selected) {
                if (!sections.contains("#")) {
                    sections.add("#");
                    // Only the first index is recorded; the contains check stops later apps of the
                    // same section from replacing it.
                    sectionPositions.put("#", new Integer(index));
                }
            } else {
                String appLabel = product.label;
                if (appLabel == null) {
                    appLabel = "";
                }
                // The translated label picks the section letter; a null result falls back
                // to "#".
                String sortKey = Translator.getInstance().translate(appLabel);
                if (sortKey == null) {
                    sortKey = "#";
                }
                // Locale.ROOT keeps the upper-casing independent of the device language.
                String upperCase = sortKey.toUpperCase(Locale.ROOT);
                ArrayList cachedApps = SelectAppsActivity.appList;
                if (!TextUtils.isEmpty(upperCase)) {
                    char charAt = upperCase.charAt(0);
                    if (('A' > charAt || charAt >= '[') && ('a' > charAt || charAt >= '{')) {
                        // anything not starting with a latin letter goes to the "#" section
                        if (!sections.contains("#")) {
                            sections.add("#");
                            sectionPositions.put("#", new Integer(index));
                        }
                        // continue skips the section code below, since "#" is already handled
                        // here.
                        continue;
                    }
                    // Only the first letter is kept as the section name, so a key "ALARM" becomes
                    // "A".
                    upperCase = String.valueOf(charAt);
                }
                // Labels that pass the letter check but are empty also become a section
                // key here.
                if (!sections.contains(upperCase)) {
                    sections.add(upperCase);
                    sectionPositions.put(upperCase, new Integer(index));
                }
            }
        }
        // Sections keep the order of their first appearance, which follows the sorted app order.
        Object[] array = sections.toArray(new String[0]);
        // SelectAppsLoadCoroutine casts the three parts back to ArrayList, String[] and HashMap,
        // so those types must stay as they are.
        return new Triple(apps, array, sectionPositions);
    }
}
