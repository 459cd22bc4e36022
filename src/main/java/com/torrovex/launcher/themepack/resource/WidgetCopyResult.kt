/*
 * Success gives the folder and its file count; Failure gives the widget name and the read outcome
 * behind it.
 */
package com.torrovex.launcher.themepack.resource

import java.io.File

/** Outcome of copying one widget folder out of the theme pack. */
sealed class WidgetCopyResult {
    data class Success(val targetDir: File, val fileCount: Int) : WidgetCopyResult()

    data class Failure(val reason: ResourceResult<*>, val widgetName: String) : WidgetCopyResult()
}
