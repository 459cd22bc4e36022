/*
 * Reads the photo stored for this widget's id and decodes it into a Bitmap. It returns null when
 * no file is found, when the file does not exist, or when reading fails.
 */
package com.torrovex.launcher.widget.custom

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.FileInputStream

fun loadWidgetPhoto(
    view: ComposeClockWeatherWidgetView
): Bitmap? {
    return runCatching {
        val context = view.context
        val widgetFile = ColorWidgetBean.getWidgetPhoto(context, view.widgetId)
        if (widgetFile != null && widgetFile.exists())
            FileInputStream(widgetFile).use { BitmapFactory.decodeStream(it) }
        else
            null
    }.getOrNull()
}
