/*
 * Holds one decoration's settings: name, rotation, opacity, offset, scale, the Global target and
 * display-mode codes, and an optional ColorInfo fill whose default is a single hex colour.
 */
package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

@Keep
data class Decoration(
    val enabled: Boolean = true,
    var rotation: Float = 0f,
    var name: String = "decoration01",
    var opacity: Float = 255f,
    var offset: Offset = Offset(0f, 0f),
    var scale: Float = 1f,
    var target:Int = Global.TARGET_DROP_LOGO_BACKGROUND,
    var displaymode:Int = Global.DISPLAY_MODE_CUSTOM,
    var fillColor:Boolean = false,
    var fill:ColorInfo = ColorInfo(hexCode = arrayListOf("#FF0BD9C5")),
) {

    /**
     * enabled is a val, so this result is fixed per instance; copy() gives one with a different
     * value.
     */
    fun enable(): Boolean {
        return enabled
    }
}
