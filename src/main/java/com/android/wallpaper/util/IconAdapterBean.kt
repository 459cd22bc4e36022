/*
 * Versioned list of icon tags, each with its own color options.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep

@Keep
data class IconAdapterBean(
    val version: Int,
    val tags: List<IconAdapterTag>
)
