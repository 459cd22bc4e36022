/*
 * Holds one icon style option mapped by Gson: ids, back and decoration lists, an optional mask,
 * stroke, shadow, shape, icon pack fields, pre_method and color options. Alias is SerializedName,
 * which names each JSON key.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep

import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.decorator.IconDecOption
import com.android.customization.model.iconback.IconBackOption
import com.android.customization.model.mask.IconMaskOption
import com.android.customization.model.shadow.IconShadowOption
import com.android.customization.model.stroke.IconStrokeOption

import com.google.gson.annotations.SerializedName as Alias

/**
 * Every parameter has a default, so keys missing from the JSON keep these values, and icon_mask
 * stays null when absent. The icon pack name is read from either key spelling.
 */
@Keep
data class IconColorOptionBean(
    var version: Int = 1,
    @Alias("id")
    var id: String = "0",
    var icon_backs: MutableList<IconBackOption> = arrayListOf(),
    var icon_decs: MutableList<IconDecOption> = arrayListOf(),
    var icon_mask: IconMaskOption? = null,
    var icon_stroke: IconStrokeOption = IconStrokeOption(),
    var icon_shadow: IconShadowOption = IconShadowOption(),
    var icon_shape: String = "",
    @Alias(value = "icon_pack_name", alternate = ["iconpack_name"])
    var iconpack_name: String = "",
    @Alias("icon_pack_url")
    var iconpack_url: String = "",
    @Alias("pre_method")
    var pre_method: String = "",
    var icon_colors: MutableList<ColorCustomOption> = arrayListOf()
)
