/*
 * Applies a ColorSet to clock style 3 by reading its surface, primary and second colors, each with
 * a hard-coded fallback. It builds a dial from the surface and primary colors on Dispatchers.IO,
 * then resumes in the caller's context to install the dial, paint the hands and apply text colors.
 */
package com.torrovex.launcher.widget.custom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.AnalogClock
import com.welrovan.oreo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ColorSet

suspend fun ComposeClockWeatherWidgetView.applyColorsForClock3(colorSet: ColorSet) {
    val surfaceColor = colorSet.getColor(Color.WHITE, "surface")
    val defaultColor = Color.parseColor("#6984C0")
    val primaryColor = colorSet.getColor(defaultColor, "primary")
    val defaultSecondColor = Color.parseColor("#8e5425")
    val secondColor = colorSet.getColor(defaultSecondColor, "second")

    // The dial is built off the calling thread; if createLayeredDial returns null, the clock keeps
    // its current dial and the later steps still run.
    val dial: Drawable? = withContext(Dispatchers.IO) {
        createLayeredDial(surfaceColor, primaryColor)
    }
    dial?.let {
        findViewById<AnalogClock>(R.id.analog_clock)?.let { clock ->
            setAnalogClockDail(clock, it)
        }
    }

    findViewById<AnalogClock>(R.id.analog_clock)?.let {
        // One ColorDrawable instance of the second color is passed to all three hand setters.
        val drawable = ColorDrawable(secondColor)
        setAnalogClockHour(it, drawable)
        setAnalogClockMinute(it, drawable)
        setAnalogClockSecond(it, drawable)
    }
    applyTextColors(colorSet)
}
