/*
 * Versioned list of lite icon tags, plus a zip_url string read from JSON.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as Alias

@Keep
data class IconAdapterBeanV2(
    val version: Int,
    @field:Alias("zip_url")
    val zipUrl: String,
    val tags: List<IconAdapterTagLite>
)
