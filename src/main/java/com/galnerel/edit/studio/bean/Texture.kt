package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

/** A texture image laid over the icon; type is its file name in the icon_studio/texture folder. */
@Keep
data class Texture(
    var enabled: Boolean = false,
    var type: String = "texture01.png",
    var opacity: Float = 128f,
)
