package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

/**
 * A drop or inner shadow of the logo or the background: blur radius, offset as a share of the
 * icon's size, opacity 0..255 and colour.
 */
@Keep
data class Shadow(
    var enabled: Boolean = false,
    var radius: Float = 20f,
    var offsetX: Float = 0f,
    var offsetY: Float = 0.02f,
    var opacity: Float = 255f,
    var color: ColorInfo = ColorInfo(hexCode = arrayListOf("#FF000000")),
    var inner: Boolean = false,
)
