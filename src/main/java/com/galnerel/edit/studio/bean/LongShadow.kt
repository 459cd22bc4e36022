/*
 * Long-shadow settings, disabled by default, with radius 100, angle 45 and opacity 20.
 */
package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

@Keep
data class LongShadow (
    var enabled: Boolean = false,
    var radius: Float = 100f,
    var angle: Float = 45f,
    var opacity: Float = 20f,
)
