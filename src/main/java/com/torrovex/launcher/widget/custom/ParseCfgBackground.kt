/*
 * Resolves the drawable for a view's bg name. A file of that name under the resource folder comes
 * first. If that fails, four known file names map to built-in drawables. Any other name gives a
 * transparent colour.
 */
package com.torrovex.launcher.widget.custom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import com.welrovan.oreo.R

import java.io.File

fun ComposeClockWeatherWidgetView.loadBackground(
    viewInfo: ViewInfo,
    resParentFile: File
): Drawable? {
    val resPng = viewInfo.bg
    val fromFileDrawable = try {
        val bgFile = File(resParentFile, resPng)
        // An unreadable or missing file gives null here and falls through to the built-in lookup.
        Drawable.createFromPath(bgFile.absolutePath)
    } catch (t: Throwable) {
        null
    }
    if (fromFileDrawable != null) {
        return fromFileDrawable
    }
    return when (resPng) {
        "clock_freestyle_hour_1.png" -> context.getDrawable(R.drawable.clock_freestyle_hour_1)
        "clock_freestyle_second_1.png" -> context.getDrawable(R.drawable.clock_freestyle_second_1)
        "clock_freestyle_dial_1.png" -> context.getDrawable(R.drawable.clock_freestyle_dial_1)
        "clock_freestyle_minute_1.png" -> context.getDrawable(R.drawable.clock_freestyle_minute_1)
        else -> ColorDrawable(Color.TRANSPARENT)
    }
}
