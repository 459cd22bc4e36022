/*
 * Applies a ColorSet to clock style 5. The primary color tints the battery and calendar container
 * backgrounds, and the surface color tints the week background. Text and icon colors are each
 * computed by getAdaptiveTextColor from the background they sit on, so every later color depends
 * on these two inputs.
 */
package com.torrovex.launcher.widget.custom

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import com.welrovan.oreo.R
import unnamed.ColorSet

suspend fun ComposeClockWeatherWidgetView.applyColorsForClock5(colorSet: ColorSet) {
    val defaultPrimaryColor = Color.parseColor("#59434F")
    val primaryColor = colorSet.getColor(defaultPrimaryColor, "primary")
    val defaultSurfaceColor = Color.parseColor("#FFBFCA")
    val surfaceColor = colorSet.getColor(defaultSurfaceColor, "surface")

    // Missing views are skipped through the safe calls, so a layout without one of these ids still
    // gets the rest of its colors.
    findViewById<View>(R.id.battery_view)?.backgroundTintList = ColorStateList.valueOf(primaryColor)
    findViewById<View>(R.id.calendar_container_bg)?.backgroundTintList = ColorStateList.valueOf(primaryColor)
    findViewById<ImageView>(R.id.calendar_week_bg)?.backgroundTintList = ColorStateList.valueOf(surfaceColor)
    // This color is used for the time, calendar, temperature and weather icon, which all sit on
    // the primary-tinted container.
    val adaptiveTextColor = getAdaptiveTextColor(primaryColor)
    findViewById<TextClock>(R.id.digital_clock_time)?.setTextColor(adaptiveTextColor)
    findViewById<TextClock>(R.id.digital_clock_calendar)?.setTextColor(adaptiveTextColor)
    findViewById<TextView>(R.id.digital_clock_temperature)?.setTextColor(adaptiveTextColor)
    findViewById<ImageView>(R.id.digital_clock_weather)?.setColorFilter(adaptiveTextColor)
    // The week labels sit on the surface-tinted background, so their color is derived from
    // surfaceColor rather than primaryColor.
    val adaptiveWeekTextColor = getAdaptiveTextColor(surfaceColor)
    // Only direct TextView children are recolored; nested views and other child types are left
    // alone, and an empty container loops zero times.
    findViewById<ViewGroup>(R.id.calendar_week_view)?.let { container ->
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (child is TextView) {
                child.setTextColor(adaptiveWeekTextColor)
            }
        }
    }
    // This uses the same input as adaptiveTextColor, so the day labels get the same color as the
    // clock text.
    val adaptiveDayTextColor = getAdaptiveTextColor(primaryColor)
    findViewById<ViewGroup>(R.id.calendar_day_view)?.let { container ->
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (child is TextView) {
                child.setTextColor(adaptiveDayTextColor)
            }
        }
    }
}
