/*
 * Immutable inner-shadow settings (blur radius, offset, opacity and color), disabled by default.
 */
package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

@Keep
data class InnerShadow(
    val enabled: Boolean = false,
    val radius: Float = 20f,
    val offsetX: Float = 0f,
    val offsetY: Float = 2f,
    val opacity: Float = 255f,
    val color: ColorInfo = ColorInfo()
)
