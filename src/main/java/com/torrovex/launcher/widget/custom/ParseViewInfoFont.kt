/*
 * Loads a view's font from text_font under the resource folder, giving null when creation throws.
 */
package com.torrovex.launcher.widget.custom

import android.graphics.Typeface

import java.io.File

fun ComposeClockWeatherWidgetView.loadTypeface(viewInfo: ViewInfo, resParentFile: File): Typeface? {
    return try {
        val file = File(resParentFile, viewInfo.text_font)
        Typeface.createFromFile(file)
    } catch (t: Throwable) {
        null
    }
}
