/*
 * Reduced, read-only form of an icon style option holding only id, icon pack name, pre_method and
 * shape.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as Alias

/**
 * Keys absent from the JSON keep these defaults.
 */
@Keep
data class IconColorOptionBeanLite(
    @Alias("id")
    val id: String = "0",
    @Alias(value = "icon_pack_name", alternate = ["iconpack_name"])
    val iconpack_name: String = "",
    @Alias("pre_method")
    val pre_method: String = "",
    @Alias("icon_shape")
    val icon_shape: String = ""
)
