/*
 * Saves the photo's absolute path under the widget's frame_path key, which removeWidgetPhoto
 * clears; apply() writes asynchronously.
 */
package com.torrovex.launcher.widget.custom

import android.content.Context
import java.io.File

fun setWidgetPhoto(
    context: Context,
    widgetId: Int,
    photo: File
) {
    context.getSharedPreferences(
        "widget_cfg_pref_name",
        0
    ).edit().putString(
        "frame_path_$widgetId",
        photo.absolutePath
    ).apply()
}
