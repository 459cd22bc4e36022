/*
 * Describes the foreground logo layer: rotation, scale, offset, two default colors, stroke and
 * shadow effects, a render-mode value and blur settings. Note that innerShadow uses the Shadow
 * type rather than InnerShadow.
 */
package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

@Keep
data class Logo(
    var rotation : Float = 0f,//旋转
    var size: Float = 1f,

    var offset: Offset = Offset(0f, 0f),

    val colors: ArrayList<ColorInfo> = arrayListOf(ColorInfo(), ColorInfo()),

    var stroke: Stroke = Stroke(false),//边上蒙版

    var shadow: Shadow = Shadow(false),
    var innerShadow: Shadow = Shadow(false),
    var longShadow: LongShadow = LongShadow(false),
    var mode: Int = 5,//0b101,渲染模式

    var blur :Blur = Blur(),
) {
    // blur is left out of the text form
    override fun toString(): String {
        // equals, hashCode and copy still cover blur, because they come from the constructor
        // properties.
        return "Logo(rotation=$rotation, size=$size, offset=$offset, colors=$colors, stroke=$stroke, " +
                "shadow=$shadow, innerShadow=$innerShadow, longShadow=$longShadow, mode=$mode)"
    }
}
