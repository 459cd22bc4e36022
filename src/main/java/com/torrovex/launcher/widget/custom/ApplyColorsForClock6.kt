/*
 * Applies a ColorSet to clock style 6, where a single surface color drives everything. That color
 * tints the background image, and one color computed from it by getAdaptiveTextColor is applied to
 * the time, calendar, temperature and weather label text and to the weather icon.
 */
package com.torrovex.launcher.widget.custom

import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import com.welrovan.oreo.R
import unnamed.ColorSet

suspend fun ComposeClockWeatherWidgetView.applyColorsForClock6(colorSet: ColorSet) {
    val defaultPinkColor = Color.parseColor("#FFB6C1")
    val pinkColor = colorSet.getColor(defaultPinkColor, "surface")
    // SRC_ATOP keeps the image's alpha shape and replaces its visible pixels' color with
    // pinkColor.
    findViewById<ImageView>(R.id.compose_pink_nest_love_bg)?.setColorFilter(pinkColor, PorterDuff.Mode.SRC_ATOP)
    val adaptiveTextColor = getAdaptiveTextColor(pinkColor)
    findViewById<TextClock>(R.id.digital_clock_time)?.setTextColor(adaptiveTextColor)
    findViewById<TextClock>(R.id.digital_clock_calendar)?.setTextColor(adaptiveTextColor)
    findViewById<TextView>(R.id.digital_clock_temperature)?.setTextColor(adaptiveTextColor)
    findViewById<TextView>(R.id.label_weather)?.setTextColor(adaptiveTextColor)
    findViewById<ImageView>(R.id.digital_clock_weather)?.setColorFilter(adaptiveTextColor)
}
