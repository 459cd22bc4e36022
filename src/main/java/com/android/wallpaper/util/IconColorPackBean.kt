package com.android.wallpaper.util

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as Alias

/**
 * An icon_color_adapter.json in the scheme format: its colour schemes under icon_colors, without
 * the option format's pre_method.
 */
@Keep
data class IconColorPackBean(
    @Alias("id")
    var id: String = "0",
    @Alias(value = "icon_pack_name", alternate = ["iconpack_name"])
    var iconpack_name: String = "",
    var icon_shape: String = "",
    var icon_colors: ArrayList<ColorSubScheme> = arrayListOf()
)
