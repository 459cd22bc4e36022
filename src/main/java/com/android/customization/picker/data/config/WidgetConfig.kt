/*
 * Describes one widget's place on a launcher grid, as a cell origin plus a span, along with its
 * type identifiers and an optional download URL. It is written to and read from a Parcel field by
 * field in a fixed order, and LauncherResetConfig embeds it in its own parcel. validate collects
 * every problem instead of stopping at the first. It checks the origin, then the span against the
 * grid edge, then that the type identifier is one WidgetType lists.
 */
package com.android.customization.picker.data.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as Alias
import unnamed.Invalid
import unnamed.Valid
import unnamed.ValidationResult

/**
 * 桌面小部件配置
 */
@Keep
data class WidgetConfig(
    @Alias("widget_category")
    val widgetCategory: String? = null,
    @Alias("widget_type")
    val widgetType: String,
    @Alias("widget_name")
    val widgetName: String,
    @Alias(value = "downloadUrl", alternate = ["download_url"])
    val downloadUrl: String? = null,
    @Alias("cell_x")
    val cellX: Int,
    @Alias("cell_y")
    val cellY: Int,
    @Alias("span_x")
    val spanX: Int = 4,
    @Alias("span_y")
    val spanY: Int = 2
): Parcelable {

    /**
     * Prefers widgetCategory and uses widgetType only when the category is null.
     */
    val widgetTypeIdentifier: String
        get() = widgetCategory ?: widgetType ?: ""

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetConfig> = object : Parcelable.Creator<WidgetConfig> {
            // Reads the fields in exactly the order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel): WidgetConfig = WidgetConfig(
                widgetCategory = parcel.readString(),
                widgetType = parcel.readString() ?: "",
                widgetName = parcel.readString() ?: "",
                downloadUrl = parcel.readString(),
                cellX = parcel.readInt(),
                cellY = parcel.readInt(),
                spanX = parcel.readInt(),
                spanY = parcel.readInt()
            )
            override fun newArray(size: Int): Array<WidgetConfig?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(widgetCategory)
        dest.writeString(widgetType)
        dest.writeString(widgetName)
        dest.writeString(downloadUrl)
        dest.writeInt(cellX)
        dest.writeInt(cellY)
        dest.writeInt(spanX)
        dest.writeInt(spanY)
    }

    /**
     * 校验配置合法性
     */
    fun validate(maxGridX: Int, maxGridY: Int): ValidationResult {
        val errors = mutableListOf<String>()

        // 校验坐标
        if (cellX < 0 || cellX >= maxGridX) {
            // The origin must lie in [0, maxGridX). One widget can get both this error and the
            // span error below, for example cellX 4 with maxGridX 4.
            errors.add("cellX($cellX) out of bounds [0, $maxGridX)")
        }
        if (cellY < 0 || cellY >= maxGridY) {
            errors.add("cellY($cellY) out of bounds [0, $maxGridY)")
        }

        // 校验跨度
        if (spanX < 1) {
            errors.add("spanX($spanX) must be >= 1")
        } else if (cellX + spanX > maxGridX) {
            // With maxGridX 4, cellX 1 and the default spanX 4 give 5 > 4, so this fires. The edge
            // check runs only when spanX is at least 1.
            errors.add("spanX($spanX) out of bounds, cellX($cellX) + spanX($spanX) > maxGridX($maxGridX)")
        }

        if (spanY < 1) {
            errors.add("spanY($spanY) must be >= 1")
        } else if (cellY + spanY > maxGridY) {
            errors.add("spanY($spanY) out of bounds, cellY($cellY) + spanY($spanY) > maxGridY($maxGridY)")
        }

        // 校验类型标识符
        val typeIdentifier = widgetTypeIdentifier
        if (typeIdentifier.isEmpty()) {
            errors.add("Widget type identifier is empty (both widgetCategory and widgetType are null)")
        } else if (!WidgetType.getAllTypeIdentifiers().contains(typeIdentifier)) {
            // The match against WidgetType.getAllTypeIdentifiers() is exact string equality.
            errors.add("Unknown widget type identifier: $typeIdentifier")
        }

        return if (errors.isEmpty()) Valid
        else Invalid(errors)
    }
}
