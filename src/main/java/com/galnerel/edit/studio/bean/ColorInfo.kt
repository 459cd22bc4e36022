/*
 * Describes a colour fill as a type code plus parallel lists of sources and hex colours, gradient
 * stops, opacity, offsets, radius and angle. Equality and hashing are written by hand so the stop
 * array is compared by content.
 */
package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

@Keep
data class ColorInfo(
    var type: Int = 0,
    var colorSource: ArrayList<String> = arrayListOf(FIXED),
    var hexCode: ArrayList<String> = arrayListOf("#FFFF0000"),
    var startPoints: FloatArray = floatArrayOf(0f, 1f),//this means 0% and 100%
    var opacity: Float = 255f,
    var offsetX: Float = 0f,
    var offsetY: Float = 0f,
    var radius: Float = 0f,
    var angle: Float = 0f
) {
    // Compares the gradient stops by content rather than by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ColorInfo

        if (type != other.type) return false
        if (opacity != other.opacity) return false
        if (offsetX != other.offsetX) return false
        if (offsetY != other.offsetY) return false
        if (radius != other.radius) return false
        if (angle != other.angle) return false
        if (colorSource != other.colorSource) return false
        if (hexCode != other.hexCode) return false
        // Two instances built with separate floatArrayOf(0f, 1f) arrays are equal here, where the
        // generated data-class check would compare the array references.
        if (!startPoints.contentEquals(other.startPoints)) return false

        return true
    }

    /**
     * Mixes the same fields as equals, with contentHashCode for startPoints, so instances that
     * equal each other give the same hash.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + opacity.hashCode()
        result = 31 * result + offsetX.hashCode()
        result = 31 * result + offsetY.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + angle.hashCode()
        result = 31 * result + colorSource.hashCode()
        result = 31 * result + hexCode.hashCode()
        result = 31 * result + startPoints.contentHashCode()
        return result
    }

    /**
     * String values for colorSource entries; the default list holds FIXED.
     */
    companion object {
        const val SOURCE = "Source"
        const val FIXED = "Fixed"
    }

}
