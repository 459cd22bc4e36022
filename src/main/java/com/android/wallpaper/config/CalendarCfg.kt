/*
 * Holds optional day and week text settings, each given as a Cfg.
 */
package com.android.wallpaper.config

import androidx.annotation.Keep

@Keep
data class CalendarCfg(
    var day: Cfg? = null,
    var week: Cfg? = null,
)
