package com.android.wallpaper.util

import androidx.annotation.Keep

import com.android.customization.model.color.ColorCustomOption

/**
 * One colour scheme of an icon colour pack: the background and foreground colours that an
 * adapter theme paints its icons with. LauncherThemeUtil fills them from each icon_colors entry's
 * "bg" and "fg" arrays; Gson alone leaves them empty, which is how the option format (with
 * pre_method) is told apart.
 */
@Keep
data class ColorSubScheme(
    var bgColors: ArrayList<ColorCustomOption.ColorCustomInfo> = arrayListOf(),
    var fgColors: ArrayList<ColorCustomOption.ColorCustomInfo> = arrayListOf()
)
