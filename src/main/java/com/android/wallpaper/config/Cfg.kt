/*
 * Describes how one text item is drawn: its size, color and font, whether it is centred on each
 * axis, and its x and y position.
 */
package com.android.wallpaper.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as Alias

/**
 * JSON keys are snake_case aliases; only x and y use their own names.
 */
@Keep
data class Cfg(
    @field:Alias("text_size")
    var textSize: Int,
    @field:Alias("text_color")
    var textColor: String,
    @field:Alias("text_font")
    var textFont: String,
    @field:Alias("center_x")
    var centerX: Boolean,
    @field:Alias("center_y")
    var centerY: Boolean,
    var x: Float,
    var y: Float,
)
