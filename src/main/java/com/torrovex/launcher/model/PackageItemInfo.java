/*
 * Groups widgets by package: equality and hash depend only on packageName, so a fresh instance
 * with the same name finds an existing map key.
 */
package com.torrovex.launcher.model;

import com.torrovex.launcher.ItemInfo;

/** A package whose widgets the widget list shows under one heading. */
public class PackageItemInfo extends ItemInfo {
    public final String packageName;

    public PackageItemInfo(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PackageItemInfo && packageName.equals(((PackageItemInfo) o).packageName);
    }
}
