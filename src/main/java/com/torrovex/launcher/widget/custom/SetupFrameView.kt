/*
 * Decodes the widget's stored photo off the main thread and then shows it in the frame view.
 */
package com.torrovex.launcher.widget.custom

import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setupFrameView(
    frameView: ImageView?,
    widgetView: ComposeClockWeatherWidgetView
) {
    val bitmap = withContext(Dispatchers.IO) {
        loadWidgetPhoto(widgetView)
    }

    // When there is no photo, the frame view keeps whatever image it already shows.
    if (bitmap != null) {
        frameView?.setImageBitmap(bitmap)
    }
}
