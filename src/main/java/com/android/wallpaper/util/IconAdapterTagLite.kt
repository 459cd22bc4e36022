/*
 * Lite form of an icon tag: a name and lite color options, from tag_name and colors.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep
import java.util.ArrayList
import com.google.gson.annotations.SerializedName as Alias

/**
 * With both defaults present, a missing key leaves an empty name or an empty list.
 */
@Keep
data class IconAdapterTagLite(
    @field:Alias("tag_name")
    val name: String = "",
    @field:Alias("colors")
    val colorOptions: List<IconColorOptionBeanLite> = ArrayList()
)
