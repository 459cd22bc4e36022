/*
 * Holds widget configuration constants in a companion object, where @JvmField lets Java code read
 * colorArray as a static field.
 */
package com.torrovex.launcher.widget.custom

abstract class WidgetConfigUtils {

    /**
     * Each colorArray row holds three ARGB ints with the first two equal, except row zero, which
     * holds a single 0.
     */
    companion object {
        const val defaultIndex = 0

        // Widget color presets as ARGB ints
        @JvmField
        internal val colorArray: ArrayList<ArrayList<Int>> = arrayListOf(
            arrayListOf(0),
            arrayListOf(-1223323, -1223323, -11796269),
            arrayListOf(-233903, -233903, -16759410),
            arrayListOf(-12716, -12716, -16755944),
            arrayListOf(-6237080, -6237080, -10927104),
            arrayListOf(-12005459, -12005459, -7791360),
            arrayListOf(-11550231, -11550231, -7208919),
            arrayListOf(-10642196, -10642196, -1187057),
            arrayListOf(-5467412, -5467412, -1187057),
            arrayListOf(-1275968, -1275968, -1187057)
        )
    }
}
