/*
 * Holds a launcher reset layout: a list of widget configs plus gravity, home-screen flag, version
 * and timestamp. It can travel through a Parcel and be checked against a grid. writeToParcel
 * writes the widget count, then each widget through its own writeToParcel, then the scalar fields.
 * CREATOR reads them back in that same order, so both sides must change together. validate asks
 * each WidgetConfig to check itself and gathers the messages, each prefixed with the widget's
 * index.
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
 * 桌面重置配置根对象
 */
@Keep
data class LauncherResetConfig @JvmOverloads constructor(
    val widgets: List<WidgetConfig> = emptyList(),
    @Alias("layout_gravity")
    val layoutGravity: LayoutGravity = LayoutGravity.TOP_BOTTOM,
    val homeScreenOnly: Boolean = true,
    val version: Int = 1,
    val timestamp: Long = System.currentTimeMillis()
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LauncherResetConfig> =
            object : Parcelable.Creator<LauncherResetConfig> {
                override fun createFromParcel(parcel: Parcel): LauncherResetConfig {
                    // The count written first sizes the list and says how many WidgetConfig
                    // records follow in the parcel.
                    val size = parcel.readInt()
                    val list = ArrayList<WidgetConfig>(size)
                    repeat(size) {
                        list.add(WidgetConfig.CREATOR.createFromParcel(parcel))
                    }
                    return LauncherResetConfig(
                        widgets = list,
                        layoutGravity = LayoutGravity.valueOf(parcel.readString() ?: LayoutGravity.TOP_BOTTOM.name),
                        homeScreenOnly = parcel.readInt() != 0,
                        version = parcel.readInt(),
                        timestamp = parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<LauncherResetConfig?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(widgets.size)
        widgets.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(layoutGravity.name)
        // homeScreenOnly is stored as an int, 1 for true and 0 for false, and read back as "not
        // zero".
        dest.writeInt(if (homeScreenOnly) 1 else 0)
        dest.writeInt(version)
        dest.writeLong(timestamp)
    }

    /**
     * 校验整个配置
     */
    fun validate(maxGridX: Int = 4, maxGridY: Int = 6): ValidationResult {
        val errors = mutableListOf<String>()
        widgets.forEachIndexed { index, widget ->
            val result = widget.validate(maxGridX, maxGridY)
            if (result is Invalid) {
                val widgetErrors: List<String> = result.errors
                // For example, a bad origin on the third widget reads "Widget[2]: cellX(5) out of
                // bounds [0, 4)".
                errors.addAll(widgetErrors.map { "Widget[$index]: $it" })
            }
        }
        // An empty widget list yields Valid.
        return if (errors.isEmpty()) Valid
        else Invalid(errors)
    }
}
