/*
 * Builds a framed photo for the clock widget from an image picked by the user. The image is scaled
 * and cropped to the size of the frame overlay, then cut out with a mask and covered by the
 * overlay. The result is saved as a PNG in the external cache, stored as the widget's photo and
 * shown. Drawing runs on the caller's dispatcher, file work on IO and view updates on Main. Any
 * failure along the way ends the work with a log entry.
 */
package com.torrovex.launcher.widget.custom

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.util.Log

import com.welrovan.oreo.R

import java.io.File

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ComposeClockWeatherWidgetView.onPhotoSelect(uri: Uri) {
    try {
        val descriptor = context.contentResolver.openFileDescriptor(uri, "r")
        val sourceBmp = BitmapFactory.decodeFileDescriptor(
            descriptor?.fileDescriptor, null, BitmapFactory.Options()
        )!!
        val maskBmp =
            BitmapFactory.decodeResource(context.resources, R.drawable.compose_red_love_photo_mask)!!
        val upperBmp =
            BitmapFactory.decodeResource(context.resources, R.drawable.compose_red_love_photo_upon_1)!!

        // Scale the photo so its shorter side matches the mask width, then centre it on the frame
        val invertRatio =
            maskBmp.width.toFloat() / min(sourceBmp.width, sourceBmp.height).toFloat()
        val startXDst = 0f
        val startYDst = 0f

        // The offsets centre the scaled image on the overlay: a 600-wide mask on a 1200x800 photo
        // gives a ratio of 0.75, so the image becomes 900x600, and with a 600x600 overlay the
        // offsets are 150 and 0.
        val startXSrc = (sourceBmp.width * invertRatio - upperBmp.width) / 2f
        val startYSrc = (sourceBmp.height * invertRatio - upperBmp.height) / 2f


        val cropMatrix = Matrix().apply {
            setScale(invertRatio, invertRatio)
            // The translation is applied after the scale, so the offsets are in scaled pixels.
            postTranslate(-startXSrc, -startYSrc)
        }

        val bmp = Bitmap.createBitmap(
            upperBmp.width, upperBmp.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bmp)
        val paint = Paint()
        // Each bitmap gets the target's density, so the canvas does not rescale it when drawing.
        sourceBmp.setDensity(bmp.density)
        canvas.drawBitmap(sourceBmp, cropMatrix, paint)
        // With DST_OUT, the mask erases the photo wherever the mask is opaque and keeps it where
        // the mask is transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        maskBmp.setDensity(bmp.density)
        canvas.drawBitmap(maskBmp, startXDst, startYDst, paint)
        // Clearing the mode draws the overlay normally on top of the cut-out photo.
        paint.xfermode = null
        upperBmp.setDensity(bmp.density)
        canvas.drawBitmap(upperBmp, startXDst, startYDst, paint)

        // A timestamp name gives each save its own file in the cache.
        val file = File(context.externalCacheDir, "${System.currentTimeMillis()}.png")
        val path = file.absolutePath
        withContext(Dispatchers.IO) {
            saveBitmap(path, bmp)
        }
        val widgetId = this.widgetId

        // The previous photo is removed before the new file is registered, so that the new one is kept.
        withContext(Dispatchers.IO) {
            removeWidgetPhoto(context, widgetId)
        }
        withContext(Dispatchers.Main) {
            setWidgetPhoto(context, widgetId, file)
        }
        withContext(Dispatchers.Main) {
            setFrameBitmap(bmp)
        }
    } catch (t: Throwable) {
        // Catching Throwable also covers a failed decode caught by the !! checks.
        Log.e(ComposeClockWeatherWidgetView.TAG, "onPhotoSelect: fail ", t)
    }
}
