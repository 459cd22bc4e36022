package com.android.customization.picker.data.config;

import androidx.annotation.Keep;

import unnamed.Alias;
import unnamed.AppLifecycle;
import unnamed.EnumEntries;
import unnamed.LayoutGravityCompanion;

@Keep
public enum LayoutGravity {
    /**
     * value is the primary key; alternate lists extra spellings that map to the same constant.
     */
    @Alias(alternate = {"top-down", "td", "TOP_BOTTOM"}, value = "top_bottom")
    TOP_BOTTOM,
    @Alias(alternate = {"bottom-up", "bt", "BOTTOM_TOP"}, value = "bottom_top")
    BOTTOM_TOP;
    
    /**
     * Built once from values() in declaration order, so reordering constants changes the entries
     * order.
     */
    private static final EnumEntries entries = AppLifecycle.enumEntries(values());
    public static final LayoutGravityCompanion Companion = new LayoutGravityCompanion();

    public static EnumEntries getEntries() {
        return entries;
    }
}
