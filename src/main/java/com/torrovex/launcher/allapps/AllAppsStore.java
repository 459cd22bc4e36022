/*
 * Keeps the launcher's app-drawer catalogue: installed apps keyed by component and user, the
 * drawer folders with the set of apps they hold, and a most-used ranking. setApps replaces the
 * catalogue, while addOrUpdateApps and removeApps edit it, and each of these notifies the
 * registered listeners. updateMostApps and updateDrawerFolderInfoWithRefresh recompute derived
 * state and then notify. getComparator picks an order from the drawer sort preference; the
 * most-used order reads the ranking built by updateMostApps, which can only hold apps already in
 * the map when it runs.
 */
package com.torrovex.launcher.allapps;

import android.content.Context;

import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.FolderInfo;
import com.torrovex.launcher.LauncherApplication;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.ShortcutInfo;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.util.ComponentKey;
import com.torrovex.launcher.util.PackageUserKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import unnamed.MostUsedComparator;
import unnamed.AppSortComparator;

public final class AllAppsStore {

    public interface OnUpdateListener {
        void onAppsUpdated();
    }

    private final AppInfoComparator appInfoComparator;
    private final ArrayList mUpdateListeners;

    /**
     * One entry per component and user pair; adding an app whose key is already present replaces
     * the earlier entry.
     */
    private final HashMap<ComponentKey, AppInfo> mComponentToAppMap;

    private final ArrayList<FolderInfo> mDrawerFolderInfo;
    private final HashSet<AppInfo> mDrawerFolderFilterApp;

    /**
     * The last key list applied by updateMostApps, kept so that a repeated identical list is
     * skipped.
     */
    private final ArrayList mMostPredicts;
    /**
     * Ranked apps resolved from mMostPredicts; keys with no matching app are dropped, so this can
     * be shorter than that list.
     */
    private final ArrayList<AppInfo> mMostUseApps;

    public AllAppsStore() {
        new PackageUserKey(null);
        mComponentToAppMap = new HashMap<>();
        mUpdateListeners = new ArrayList<>();
        new ArrayList<>();
        mMostUseApps = new ArrayList<>();
        mMostPredicts = new ArrayList<>();
        mDrawerFolderInfo = new ArrayList<>();
        mDrawerFolderFilterApp = new HashSet<>();
        appInfoComparator = new AppInfoComparator(LauncherApplication.getContext());
    }

    // Orders apps by their position in the most-used list; apps not in that list
    // come after the ranked ones and are ordered by name among themselves.
    public static int compareMostUsed(AllAppsStore allAppsStore, AppInfo compareTo, AppInfo appInfo) {
        ArrayList arrayList = allAppsStore.mMostUseApps;
        // If either argument is null the result is -1. When the first app is ranked and the second
        // is not, control falls through to that same -1, which places ranked apps first. For
        // example, with the ranking [A, B, C], comparing C with A gives 2 - 0 = 2, so C sorts
        // after A.
        if (compareTo != null && appInfo != null) {
            int indexOf = arrayList.indexOf(compareTo);
            int indexOf2 = arrayList.indexOf(appInfo);
            if (indexOf < 0 || indexOf2 < 0) {
                if (indexOf < 0) {
                    if (indexOf2 >= 0) {
                        return 1;
                    }
                    allAppsStore.appInfoComparator.getClass();
                    return AppInfoComparator.getAppNameComparator().compare(compareTo, appInfo);
                }
            } else {
                return indexOf - indexOf2;
            }
        }
        return -1;
    }

    private void notifyUpdate() {
        ArrayList arrayList = this.mUpdateListeners;
        int size = arrayList.size();
        // Listeners are called in the order they were registered.
        for (int i = 0; i < size; i++) {
            ((OnUpdateListener) arrayList.get(i)).onAppsUpdated();
        }
    }

    private void updateDrawerFolderInfo(Collection<AppInfo> collection) {
        ArrayList<FolderInfo> arrayList = this.mDrawerFolderInfo;
        arrayList.clear();
        HashSet<AppInfo> hashSet = this.mDrawerFolderFilterApp;
        hashSet.clear();
        ArrayList arrayList2 = new ArrayList();
        // Builds one flat list of every item in every drawer folder. Each app is then checked
        // against all of these items, so the cost is apps times folder items.
        Iterator it = LauncherModel.sBgDataModel.drawerFolders.iterator();
        while (it.hasNext()) {
            FolderInfo folderInfo = (FolderInfo) it.next();
            arrayList.add(folderInfo);
            arrayList2.addAll(folderInfo.contents);
        }
        Iterator<AppInfo> it2 = collection.iterator();
        while (it2.hasNext()) {
            AppInfo next = it2.next();
            Iterator it3 = arrayList2.iterator();
            while (it3.hasNext()) {
                if (next.componentName.compareTo(((ShortcutInfo) it3.next()).intent.getComponent()) == 0) {
                    // The set ignores duplicates, so an app that appears in several folders is
                    // stored once.
                    hashSet.add(next);
                }
            }
        }
    }

    public final void addOrUpdateApps(List<AppInfo> list) {
        Iterator<AppInfo> it = list.iterator();
        while (it.hasNext()) {
            AppInfo next = it.next();
            this.mComponentToAppMap.put(next.toComponentKey(), next);
        }
        // Listeners are notified even when the list is empty.
        notifyUpdate();
    }

    public final void addUpdateListener(OnUpdateListener onUpdateListener) {
        this.mUpdateListeners.add(onUpdateListener);
    }

    public final AppInfo getApp(ComponentKey componentKey) {
        return this.mComponentToAppMap.get(componentKey);
    }

    public final Collection<AppInfo> getApps() {
        // This returns the map's live values view in no set order. Later changes to the store show
        // through it, and callers sort it with getComparator.
        return this.mComponentToAppMap.values();
    }

    // Sort mode 1 uses the most-used ranking, mode 2 its own ordering, anything else sorts by name.
    public final Comparator<AppInfo> getComparator(Context applicationContext) {
        int intCustomDefault = LauncherPrefs.getIntCustomDefault(applicationContext, 0, "ui_drawer_sort_mode");
        if (intCustomDefault != 1) {
            if (intCustomDefault != 2) {
                this.appInfoComparator.getClass();
                return AppInfoComparator.getAppNameComparator();
            }
            return new AppSortComparator(0);
        }
        return new MostUsedComparator(0, this);
    }

    public final HashSet<AppInfo> getDrawerFolderFilterApp() {
        return this.mDrawerFolderFilterApp;
    }

    public final ArrayList<FolderInfo> getDrawerFolderInfo() {
        return this.mDrawerFolderInfo;
    }

    public final void removeApps(ArrayList arrayList) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Apps whose key is not in the map are ignored.
            this.mComponentToAppMap.remove(((AppInfo) it.next()).toComponentKey());
        }
        notifyUpdate();
    }

    public final void setApps(List<AppInfo> list) {
        this.mComponentToAppMap.clear();
        // The folder filter is computed from the incoming list rather than the map, so clearing
        // the map first does not affect it. addOrUpdateApps then sends the single notification.
        updateDrawerFolderInfo(list);
        addOrUpdateApps(list);
    }

    public final void updateDrawerFolderInfoWithRefresh() {
        updateDrawerFolderInfo(this.mComponentToAppMap.values());
        notifyUpdate();
    }

    public final void updateMostApps(ArrayList arrayList) {
        HashMap hashMap = this.mComponentToAppMap;
        int size = hashMap.size();
        ArrayList arrayList2 = this.mMostPredicts;
        // When no apps are loaded, mMostPredicts stays unchanged, so the same list is applied in
        // full once apps arrive.
        if (size != 0 && !arrayList2.equals(arrayList)) {
            ArrayList<AppInfo> arrayList3 = this.mMostUseApps;
            arrayList3.clear();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ComponentKey componentKey = (ComponentKey) it.next();
                // A fresh key is built from the component name and user before the lookup.
                AppInfo appInfo = (AppInfo) hashMap.get(new ComponentKey(componentKey.componentName, componentKey.user));
                if (appInfo != null) {
                    arrayList3.add(appInfo);
                }
            }
            arrayList2.clear();
            // The input is copied, so later changes to the caller's list do not alter this
            // comparison baseline.
            arrayList2.addAll(arrayList);
            notifyUpdate();
        }
    }
}
