package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

/** An outline around the logo or the background shape: type, width as a share of the icon and colour. */
@Keep
data class Stroke(
    var enabled: Boolean = false,
    var type: Int = 0,
    var width: Float = 0.04f,
    var color: ColorInfo = ColorInfo(hexCode = arrayListOf("#FFFFFFFF")),
)
