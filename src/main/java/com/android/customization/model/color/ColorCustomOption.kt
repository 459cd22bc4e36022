/*
 * Models a user-built color option whose foreground and background colors are lists of
 * ColorCustomInfo entries, each carrying colors plus gradient settings, and which may group child
 * options. bindThumbnailTile draws the option's tile in one of three ways: a type icon, flat
 * swatches, or a merged color group that includes the children's colors. isActive compares Gson
 * JSON of the color lists against the bg and fg entries in each tile item's color map.
 * getJsonPackages writes the same JSON under the same keys.
 */
package com.android.customization.model.color

import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.annotation.Keep

import com.welrovan.oreo.R

import org.json.JSONException
import org.json.JSONObject

import com.google.gson.annotations.SerializedName as Alias
import unnamed.ColorOptionState
import unnamed.FeatureFlags
import unnamed.ListUtils
import unnamed.PreviewInfo
import unnamed.Style
import unnamed.ThemeTileItem
import com.google.gson.Gson

/**
 * The fg, bg and pre_method properties use serialized-name aliases for Gson. The superclass
 * receives the title, an empty map, false, Style.SPRITZ and 0.
 */
@Keep
data class ColorCustomOption(
    @Alias("fg") val foregroundColors: MutableList<ColorCustomInfo> = mutableListOf(),
    @Alias("bg") val backgroundColors: MutableList<ColorCustomInfo> = mutableListOf(),
    private var title: String = "",
    var colorOptionsChilds: MutableList<ColorOption> = mutableListOf(),
    @Alias("pre_method") var pre_method: String = ""
) : ColorOption(title, HashMap(), false, Style.SPRITZ, 0) {

    /**
     * Lazily filled JSON of foregroundColors and backgroundColors, used by isActive. Once set they
     * are not rebuilt, so later edits to the lists are not reflected in the comparison.
     */
    var foregroundColorsJson: String? = null
    var backgroundColorsJson: String? = null

    val TAG = "ColorCustomOption"
    /**
     * The value "WallpaperAdaptive" changes which branch bindThumbnailTile takes.
     */
    var tag = ""
    /**
     * Compared in equals and mixed into hashCode, unlike title, tag and pre_method.
     */
    var iconpack_name = ""

    override fun getSource() = "custom"

    override fun getLayoutResId() = R.layout.color_option

    /**
     * Both the color group view and the empty-preview icon start hidden, and each branch then
     * shows the one it needs.
     */
    override fun bindThumbnailTile(view: View) {
        val emptyPreview = view.findViewById<ImageView>(R.id.color_preview_empty)!!
        emptyPreview?.visibility = View.GONE
        val res = view.context.resources
        val colorGroupView = view.findViewById<CircleColorGroupView>(R.id.color_preview_colors_group)!!
        colorGroupView.visibility = View.GONE
        // Adaptive wallpaper options whose first foreground entry is custom get a plain custom
        // icon. A filter color of 0 with SRC_IN makes every swatch transparent.
        if(tag == "WallpaperAdaptive" && foregroundColors.isNotEmpty() && foregroundColors[0].type == ColorCustomInfo.COLOR_TYPE_CUSTOM) {
            val stroke = view.findViewById<View>(R.id.stroke)
            stroke?.visibility = View.GONE
            for (previewColorId in mPreviewColorIds){
                view.findViewById<ImageView>(previewColorId)!!.apply {
                    drawable.setColorFilter(0, PorterDuff.Mode.SRC_IN)
                }
            }
            emptyPreview.visibility = View.VISIBLE
            emptyPreview.setImageResource(R.drawable.ic_color_option_custom)
        } else if (colorOptionsChilds.isNullOrEmpty() && tag != "WallpaperAdaptive") {
            // Generated color types show an icon instead of the color swatches
            if (foregroundColors[0].type == ColorCustomInfo.COLOR_TYPE_SOURCE
                || foregroundColors[0].type == ColorCustomInfo.COLOR_TYPE_RANDOM
                || foregroundColors[0].type == ColorCustomInfo.COLOR_TYPE_CUSTOM) {
                for (previewColorId in mPreviewColorIds){
                    view.findViewById<ImageView>(previewColorId)!!.apply {
                        drawable.setColorFilter(0, PorterDuff.Mode.SRC_IN)
                    }
                }
                val typeIcon = view.findViewById<ImageView>(R.id.color_preview_empty)!!
                typeIcon?.visibility = View.VISIBLE
                when(foregroundColors[0].type) {
                    ColorCustomInfo.COLOR_TYPE_SOURCE -> typeIcon.setImageResource(R.drawable.ic_color_option_auto_fit)
                    ColorCustomInfo.COLOR_TYPE_RANDOM -> typeIcon.setImageResource(R.drawable.ic_color_option_random)
                    ColorCustomInfo.COLOR_TYPE_CUSTOM -> typeIcon.setImageResource(R.drawable.ic_color_option_custom)
                }
                // Returning here keeps the swatch code below from repainting the icon tile.
                return
            }

            // Precondition: both lists, and each entry's colors, must be non-empty, or these index
            // reads throw. Example: with foreground entries A and B and background C, the swatches
            // become A, B, C, then C for any further ids. The third swatch takes a foreground
            // color only when there are exactly three foreground entries.
            val bgColor1 = backgroundColors[0].colors[0]
            val fgColor1 = foregroundColors[0].colors[0]
            val fgColor2 = if (foregroundColors.size >= 2) foregroundColors[1].colors[0] else fgColor1
            val fgColor3 = if (foregroundColors.size == 3) foregroundColors[2].colors[0] else bgColor1
            // Selected tiles use a different padding dimension, so the tile must be rebound when
            // its activated state changes.
            val padding = res.getDimensionPixelSize(
                if (view.isActivated) R.dimen.color_seed_option_tile_padding_selected else R.dimen.color_seed_option_tile_padding
            )

            // The outline shows only when the background is pure white, so a white tile stays
            // visible.
            view.findViewById<View>(R.id.stroke)
                ?.setVisibility(if (bgColor1 == Color.WHITE) View.VISIBLE else View.GONE)
            for (i in mPreviewColorIds.indices) {
                val preview = view.findViewById<ImageView>(mPreviewColorIds[i])!!
                val color = if (i == 0) {
                    fgColor1
                } else if (i == 1) {
                    fgColor2
                } else if (i == 2) {
                    fgColor3
                } else {
                    bgColor1
                }
                preview.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN)
                preview.setPadding(padding, padding, padding, padding)
            }
            view.setContentDescription(getContentDescription(view.context))
        } else {
            // LinkedHashSet drops repeated colors but keeps first-seen order, so this option's
            // colors come before its children's.
            val bgColor2 = LinkedHashSet<Int>()
            val fgColor4 = LinkedHashSet<Int>()
            for (color in foregroundColors) {
                fgColor4.addAll(color.colors.toList())
            }

            for (color in backgroundColors) {
                bgColor2.addAll(color.colors.toList())
            }

            colorOptionsChilds!!.forEach { colorOption ->
                val optionCustom = colorOption as ColorCustomOption
                optionCustom.foregroundColors!!.forEach { color ->
                    fgColor4.addAll(color.colors.toList())
                }

                optionCustom.backgroundColors!!.forEach { color ->
                    bgColor2.addAll(color.colors.toList())
                }
            }

            val stroke = view.findViewById<View>(R.id.stroke)
            fgColor4.toString()
            bgColor2.toString()
            stroke?.visibility = View.GONE

            colorGroupView.visibility = View.VISIBLE
            colorGroupView.foregroundColors = fgColor4.toIntArray()
            colorGroupView.backgroundColors = bgColor2.toIntArray()
            colorGroupView.invalidate()
        }
    }

    /**
     * Compares iconpack_name, both color lists element by element, and the children in order.
     * Title, tag and pre_method are ignored, so options that differ only in those count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ColorCustomOption) {
            val option = other
            if (option.iconpack_name != iconpack_name) return false

            if (option.foregroundColors.size != foregroundColors.size || option.backgroundColors.size != backgroundColors.size) {
                return false
            }
            for (i in option.foregroundColors.indices) {
                if (option.foregroundColors[i] != foregroundColors[i]) {
                    return false
                }
            }
            for (i in option.backgroundColors.indices) {
                if (option.backgroundColors[i] != backgroundColors[i]) {
                    return false
                }
            }
            if (colorOptionsChilds.size != option.colorOptionsChilds.size) {
                return false
            }
            for (i in colorOptionsChilds.indices) {
                if (colorOptionsChilds[i] != option.colorOptionsChilds[i]) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Built from the same fields equals compares, which keeps equal options in the same hash
     * bucket.
     */
    override fun hashCode(): Int {
        var result = foregroundColors.hashCode()
        result = 31 * result + backgroundColors.hashCode()
        result = 31 * result + iconpack_name.hashCode()
        result = 31 * result + colorOptionsChilds!!.hashCode()
        return result
    }

    override fun toString(): String {
        return "ColorCustomOption(foregroundColors=$foregroundColors, backgroundColors=$backgroundColors, title=$title, colorOptionsChilds=$colorOptionsChilds, pre_method=$pre_method)"
    }

    /**
     * Returns false whenever the feature flag is off. Otherwise it matches when any tile item
     * agrees on all of the following: style (an empty item style counts as TONAL_SPOT), source
     * (empty or "custom"), and exact string equality of the bg and fg JSON.
     */
    override fun isActive(state: ColorOptionState): Boolean {
        val tileItem = state as ThemeTileItem
        FeatureFlags.get(null).isEnabled
        if (!FeatureFlags.get(null).isEnabled) return false

        // An empty item list is replaced by the defaults, which changes the shared state object.
        if (ListUtils.isEmpty(tileItem.items)) tileItem.setItems(tileItem.defaultItems)
        val items = tileItem.items

        // The JSON strings must be byte-identical to the stored ones, so the serialization here
        // has to stay the same as the one getJsonPackages writes.
        if(backgroundColorsJson.isNullOrEmpty()) backgroundColorsJson = Gson().toJson(backgroundColors)
        if(foregroundColorsJson.isNullOrEmpty()) foregroundColorsJson = Gson().toJson(foregroundColors)

        return items!!.any { item ->
            var style = item.style
            if(TextUtils.isEmpty(style)) style = Style.TONAL_SPOT.toString()
            val activeStyle = TextUtils.equals(this.style.toString(), style)
            val colorMap = item.colorMap
            val source = item.source
            val activeSource = TextUtils.isEmpty(source) || getSource() == source

            val bgColorsJson = colorMap["bg"]
            val fgColorsJson = colorMap["fg"]
            val activeBgColors = bgColorsJson == backgroundColorsJson
            val activeFgColors = fgColorsJson == foregroundColorsJson
            activeSource && activeStyle && activeBgColors && activeFgColors
        }
    }


    /**
     * Adds fg and bg to the superclass's packages as JSON strings, not as nested JSON objects.
     */
    @Throws(JSONException::class)
    override fun getJsonPackages(pTag: Boolean): JSONObject {
        val jSONObjectStyle = super.getJsonPackages(pTag)
        val fgColorsJson = Gson().toJson(foregroundColors)
        val bgColorsJson = Gson().toJson(backgroundColors)

        jSONObjectStyle.put("fg", fgColorsJson)
        jSONObjectStyle.put("bg", bgColorsJson)
        return jSONObjectStyle
    }

    override fun getPreviewInfo(): PreviewInfo = PreviewInfo()

    /**
     * Describes one color layer: its colors, hex strings, per-color types and gradient geometry.
     * The type is taken from the gradient, not from the type argument.
     */
    @Keep
    data class ColorCustomInfo @JvmOverloads constructor(
        var type: String = NONE_GRADIENT,
        @Alias("colors") var colors: IntArray = intArrayOf(),
        @Alias("color_hex") var colorHex: Array<String?> = arrayOf(),
        @Alias("colorTypes") var colorTypes: Array<String> = arrayOf(),
        var positions: FloatArray = floatArrayOf(0.0f, 1.0f),
        var angle: Int = 0,
        var radial: Float = 1.0f,
        var xOffset: Float = 0.5f,
        var yOffset: Float = 0.5f,
        var gradient: Gradient = Gradient(type = type),
    ) {
        // May never be set. equals and hashCode check isInitialized before reading it, because
        // reading it unset would throw.
        lateinit var previewInfo: PreviewInfo

        companion object {
            const val NONE_GRADIENT = "none"
            const val LINE_GRADIENT = "line_gradient"
            const val RADIAL_GRADIENT = "radial_gradient"
            const val SWEEP_GRADIENT = "sweep_gradient"

            /**
             * The values in this companion are string tags compared against type, for example in
             * bindThumbnailTile.
             */
            const val COLOR_TYPE_GENERATE_SPLIT_3 = "color_generate_split_3"
            const val COLOR_TYPE_GENERATE_SPLIT_8 = "color_generate_split_8"
            const val COLOR_TYPE_GENERATE_SPLIT_16 = "color_generate_split_16"

            const val COLOR_TYPE_GENERATE_NEAR_CONTRAST = "color_generate_near_contrast"
            const val COLOR_TYPE_CONTRASTING_COLOR = "color_contrasting"
            const val COLOR_TYPE_GENERAL_COLOR = "color_general"
            const val COLOR_TYPE_NORMAL = "color_normal"
            const val COLOR_TYPE_NORMAL_GRAY = "color_normal_gray"

            const val COLOR_TYPE_WALLPAPER = "color_wallpaper"
            const val COLOR_TYPE_SOURCE = "color_source"
            const val COLOR_TYPE_RANDOM = "color_random"

            const val COLOR_TYPE_CUSTOM = "color_custom"
        }

        // With the default gradient, Gradient(type = type) copies the argument, so nothing
        // changes. When a gradient is passed explicitly, its type overrides the type argument.
        // Example: type "none" with Gradient(type = "line_gradient") ends as "line_gradient".
        init {
            // The gradient's type always replaces the given type
            type = gradient!!.type
        }

        // Builds JSON-like text. Colors are masked to their low 24 bits, so alpha is dropped; for
        // example 0x80112233 prints as "#112233".
        override fun toString(): String {
            val gradientJsonArr = """
            {
                "angle": $angle,
                "colorTypes": [${colorTypes.joinToString { "\"" + it + "\"" }}],
                "colors": [${colors.joinToString { String.format("\"#%06X\"", it and 0xFFFFFF) }}],
                "positions": [${positions.joinToString()}],
                "radial": $radial,
                "type": "$type",
                "xOffset": $xOffset,
                "yOffset": $yOffset
            }
        """.trimIndent()
            return gradientJsonArr
        }

        // Copies the entry by a Gson round trip through JSON, so the copy shares no arrays with
        // the original.
        fun deepCopy(): ColorCustomInfo {
            val json = Gson().toJson(this)
            return Gson().fromJson(json, ColorCustomInfo::class.java) as ColorCustomInfo
        }

        // Arrays are compared by content. The previewInfo field counts as equal when it is unset
        // on both sides and unequal when it is set on only one side.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ColorCustomInfo) return false

            if (type != other.type) return false

            if (!colors.contentEquals(other.colors)) return false
            if (!colorHex.contentEquals(other.colorHex)) return false
            if (!colorTypes.contentEquals(other.colorTypes)) return false

            if (!positions.contentEquals(other.positions)) return false
            if (angle != other.angle) return false
            if (radial != other.radial) return false
            if (xOffset != other.xOffset) return false
            if (yOffset != other.yOffset) return false

            if (gradient != other.gradient) return false

            val temp1 = this::previewInfo.isInitialized
            val temp2 = other::previewInfo.isInitialized

            if(!temp1 && !temp2) return true

            if (temp1 != temp2) return false
            if (previewInfo != other.previewInfo) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()

            result = 31 * result + colors.contentHashCode()
            result = 31 * result + colorHex.contentHashCode()
            result = 31 * result + colorTypes.contentHashCode()

            result = 31 * result + positions.contentHashCode()
            result = 31 * result + angle.hashCode()

            result = 31 * result + radial.hashCode()
            result = 31 * result + xOffset.hashCode()
            result = 31 * result + yOffset.hashCode()

            result = 31 * result + gradient.hashCode()

            // The previewInfo field is mixed in only when it is set, matching the check in equals.
            if(this::previewInfo.isInitialized) result = 31 * result + previewInfo.hashCode()

            return result
        }
    }

    /**
     * Holds gradient geometry. Its type field feeds ColorCustomInfo.type at construction.
     */
    @Keep
    data class Gradient(
        var angle: Int = 0,
        var positions: FloatArray = floatArrayOf(0.0f, 1.0f),
        var radial: Float = 1.0f,
        var xOffset: Float = 0.5f,
        var yOffset: Float = 0.5f,
        var type: String = ColorCustomInfo.COLOR_TYPE_NORMAL
    ) {
        /**
         * Compares angle, positions by content, radial and the offsets. The type field is not
         * compared; ColorCustomInfo compares its own copied type instead.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Gradient) return false

            if (angle != other.angle) return false
            if (!positions.contentEquals(other.positions)) return false
            if (radial != other.radial) return false
            if (xOffset != other.xOffset) return false
            if (yOffset != other.yOffset) return false

            return true
        }

        /**
         * Uses the same fields as equals, so type is left out here as well.
         */
        override fun hashCode(): Int {
            var result = angle
            result = 31 * result + positions.contentHashCode()

            result = 31 * result + radial.hashCode()
            result = 31 * result + xOffset.hashCode()
            result = 31 * result + yOffset.hashCode()

            return result
        }

        /**
         * Uses contentToString so the positions print as values rather than an array reference.
         */
        override fun toString(): String {
            return "Gradient(angle=$angle, positions=${positions.contentToString()}, radial=$radial, xOffset=$xOffset, yOffset=$yOffset, type=$type)"
        }
    }
}
