/*
 * Shows a given bitmap in the widget's frame image, if that view exists.
 */
package com.torrovex.launcher.widget.custom

import android.graphics.Bitmap
import android.widget.ImageView
import com.welrovan.oreo.R

suspend fun ComposeClockWeatherWidgetView.setFrameBitmap(bitmap: Bitmap) {
    findViewById<ImageView>(R.id.frame_iv)?.setImageBitmap(bitmap)
}
