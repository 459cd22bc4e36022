package com.torrovex.launcher.themepack.parser

import androidx.annotation.Keep

/**
 * When not set, spans default to 0 and widgetType to themepack_widget.
 */
@Keep
data class WidgetSpec(
    var widgetName: String? = null,

    var widgetType: String? = "themepack_widget",

    var spanX: Int = 0,

    var spanY: Int = 0,

    var resourcePath: String? = null
)
