package com.torrovex.launcher.themepack.parser

import androidx.annotation.Keep

/**
 * Every field defaults to null, so absent values stay null.
 */
@Keep
data class ApplyPayload(
    var version: Int? = null,

    var themeName: String? = null,

    var widgets: List<WidgetSpec>? = null
)
