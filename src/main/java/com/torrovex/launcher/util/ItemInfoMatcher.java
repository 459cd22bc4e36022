/*
 * A subclass supplies matches, and filterItemInfos runs it over a map of items, keeping those
 * whose target component passes.
 */
package com.torrovex.launcher.util;

import android.content.ComponentName;
import android.os.UserHandle;
import android.util.LongSparseArray;

import com.torrovex.launcher.ItemInfo;

import java.util.ArrayList;
import java.util.HashSet;

/** Picks the items of the home screen that a test accepts, by their target component and user. */
public abstract class ItemInfoMatcher {

    public abstract boolean matches(ItemInfo info, ComponentName cn);

    /** The items of the map that match. */
    public ArrayList<ItemInfo> filterItemInfos(LongSparseArray<ItemInfo> items) {
        // Results follow the map's ascending key order.
        ArrayList<ItemInfo> result = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ItemInfo info = items.valueAt(i);
            ComponentName cn = info.getTargetComponent();
            // Items with no target component are skipped and never reach matches.
            if (cn != null && matches(info, cn)) {
                result.add(info);
            }
        }
        return result;
    }

    /** Matches the items of the packages, for the user. */
    public static ItemInfoMatcher ofPackages(final HashSet<String> packageNames, final UserHandle user) {
        return new ItemInfoMatcher() {
            @Override
            public boolean matches(ItemInfo info, ComponentName cn) {
                // Both the package and the user must agree; the same package under another profile
                // does not match.
                return packageNames.contains(cn.getPackageName()) && user.equals(info.user);
            }
        };
    }
}
