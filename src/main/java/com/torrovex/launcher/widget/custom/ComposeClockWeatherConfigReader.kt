/*
 * Reads layer_cfg.json from the widget type's folder under the app's external files directory and
 * parses it with Gson into a ComposeWidgetBean, returning null when the file is missing or reading
 * or parsing fails.
 */
package com.torrovex.launcher.widget.custom

import com.google.gson.Gson
import java.io.File

internal suspend fun ComposeClockWeatherWidgetView.readConfigBean(): ComposeWidgetBean? {
    val json = try {
        val layerFile = File(File(File(context.getExternalFilesDir(null), "res"), "compose_widget"), widgetType)
        if (layerFile.exists() && layerFile.isDirectory) {
            val cfgFile = File(layerFile, "layer_cfg.json")
            // A missing or zero-length file yields an empty string, which skips parsing below.
            if (cfgFile.exists() && cfgFile.length() > 0L) cfgFile.readText() else ""
        } else {
            ""
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
        ""
    }
    if (json.isNotEmpty()) {
        try {
            return Gson().fromJson(json, ComposeWidgetBean::class.java)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
    return null
}
