/*
 * Names one icon tag and lists its color options, read from the tag_name and colors keys.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep
import java.util.ArrayList
import com.google.gson.annotations.SerializedName as Alias

/**
 * Every parameter has a default, so a no-arg constructor exists and absent keys keep the defaults.
 */
@Keep
data class IconAdapterTag(
    @field:Alias("tag_name")
    val name: String = "",
    @field:Alias("colors")
    val colorOptions: List<IconColorOptionBean> = ArrayList(),
)
