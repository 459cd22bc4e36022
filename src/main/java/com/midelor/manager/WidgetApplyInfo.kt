/*
 * Widget type, name and download URL, exposed to Java as plain fields.
 */
package com.midelor.manager

import androidx.annotation.Keep

@Keep
data class WidgetApplyInfo(
    @JvmField val widgetType: String,
    @JvmField val widgetName: String,
    @JvmField val downUrl: String,
)
