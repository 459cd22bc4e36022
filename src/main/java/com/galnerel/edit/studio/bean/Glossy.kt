/*
 * Holds the glossy-highlight settings, off by default; enable() just reports the enabled flag.
 */
package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

@Keep
data class Glossy (
    var enabled: Boolean = false,
    var angle: Float = 0f,
    var radius: Float = -0.5f,  // 光泽区域的半径
    var target:Int = 0x101,
    var opacity: Float = 50f,
) {
    fun enable(): Boolean = enabled
}
