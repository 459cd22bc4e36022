/*
 * Deletes a widget's stored photo and its saved path preference, returning any thrown exception as
 * a failed Result.
 */
package com.torrovex.launcher.widget.custom

import android.content.Context

fun removeWidgetPhoto(
    context: Context,
    widgetId: Int
): Result<Unit> {
    return runCatching {
        val photo = ColorWidgetBean.getWidgetPhoto(
            context,
            widgetId
        )
        // The preference entry is removed only when the file existed, whatever delete() returned.
        if (photo != null && photo.exists()) {
            photo.delete()
            context.getSharedPreferences(
                "widget_cfg_pref_name",
                0
            ).edit().remove(
                "frame_path_$widgetId"
            ).apply()
        }
    }
}
