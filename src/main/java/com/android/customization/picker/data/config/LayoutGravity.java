/*
 * Lists the two vertical layout orders and maps them to JSON through Gson. Gson writes the value
 * name, such as "top_bottom", and also accepts each alternate when reading. So "td" or
 * "TOP_BOTTOM" both become TOP_BOTTOM.
 */
package com.android.customization.picker.data.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import unnamed.LayoutGravityCompanion;

@Keep
public enum LayoutGravity {
    @SerializedName(alternate = {"top-down", "td", "TOP_BOTTOM"}, value = "top_bottom")
    TOP_BOTTOM,
    @SerializedName(alternate = {"bottom-up", "bt", "BOTTOM_TOP"}, value = "bottom_top")
    BOTTOM_TOP;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final LayoutGravityCompanion Companion = new LayoutGravityCompanion();

    public static EnumEntries getEntries() {
        return entries;
    }
}
