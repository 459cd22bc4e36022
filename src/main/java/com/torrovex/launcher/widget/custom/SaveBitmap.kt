/*
 * Writes a bitmap as PNG at maximum quality, creating missing parent directories, and reports
 * whether the write succeeded.
 */
package com.torrovex.launcher.widget.custom

import android.graphics.Bitmap
import java.io.File
import java.io.IOException

fun saveBitmap(filePath: String, bitmap: Bitmap): Boolean {
    return try {
        val file = File(filePath)
        file.parentFile?.mkdirs()
        // The return value is the result of compress. Only an IOException is caught and turned
        // into false.
        file.outputStream().buffered(8192).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
    } catch (e: IOException) {
        e.printStackTrace()
        false
    }
}
