/*
 * Pairs a numeric id and an icon pack name with color options for Gson.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep

import com.android.customization.model.color.ColorCustomOption

import com.google.gson.annotations.SerializedName as Alias

/**
 * Unlike the other beans, id and icon_colors have no defaults.
 */
@Keep
data class IconColorSubJson(
    val id: Int,
    @Alias(value = "icon_pack_name", alternate = ["iconpack_name"])
    val iconpack_name: String = "",
    val icon_colors: List<ColorCustomOption>
)
