package com.android.customization.picker.data.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as Alias

/**
 * 桌面小部件应用信息

 */
@Keep
data class WidgetApplyInfo(
    @Alias("widget_type")
    val widgetType: String,
    @Alias("widget_name")
    val widgetName: String,
    @Alias("download_url")
    val download_url:String
)
