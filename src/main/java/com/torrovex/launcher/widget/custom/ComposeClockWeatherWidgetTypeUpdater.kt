/*
 * Reloads the widget's config on the IO dispatcher and applies it when found, rebuilds the view
 * for internal or empty widget types, then always requests layout.
 */
package com.torrovex.launcher.widget.custom

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ComposeClockWeatherWidgetView.refreshWidgetType() {
    val config = withContext(Dispatchers.IO) {
        readConfigBean()
    }
    if (config != null) {
        mClockFreeStyleBean = config
        parseCfg()
    }
    if (ComposeClockWeatherReqUtil.getINTERNAL_COMPOSE().contains(widgetType) || widgetType.isEmpty()) {
        setupView()
    }
    requestLayout()
}
