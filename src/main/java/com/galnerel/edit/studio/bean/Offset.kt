package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

/** A shift of a layer as a share of the icon's width (dx) and height (dy). */
@Keep
data class Offset(
    var dx: Float = 0f,
    var dy: Float = 0f,
)
