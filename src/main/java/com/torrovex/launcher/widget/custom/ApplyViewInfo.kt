/*
 * Resolves a ViewInfo into a text view and a background target. The typeface and background files
 * load on the IO dispatcher first, and every view change happens afterwards, back on the caller's
 * context. Text color, text or clock format, and size go only to tvView. The background is applied
 * to exactly one view: the first non-null of shapeView, ivView and tvView.
 */
package com.torrovex.launcher.widget.custom

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applyViewInfo(
    widgetView: ComposeClockWeatherWidgetView,
    tvView: TextView?,
    info: ViewInfo,
    resParentFile: File,
    shapeView: ShapeableImageView?,
    ivView: ImageView?
) {
    // The font is loaded only when there is a text view to receive it and a font is named.
    val typeface: Typeface? = if (tvView != null && info.text_font.isNotEmpty()) {
        withContext(Dispatchers.IO) {
            widgetView.loadTypeface(info, resParentFile)
        }
    } else null

    val selectedBgDrawable = Ref.ObjectRef<Drawable?>()
    val bgDrawable = Ref.ObjectRef<Drawable?>()
    if (info.bg.isNotEmpty()) {
        // Tokens are space-separated: "on.png off.png" yields a selected-state drawable from
        // "on.png" and a normal one from "off.png".
        val bgs = info.bg.split(" ")
        withContext(Dispatchers.IO) {
            loadBackgroundDrawables(bgs, selectedBgDrawable, bgDrawable, resParentFile, info)
        }
    }

    // A result equal to Typeface.DEFAULT leaves the view's current typeface in place.
    if (typeface != null && typeface != Typeface.DEFAULT && tvView != null) {
        tvView.typeface = typeface
    }
    if (tvView != null) {
        if (info.text_color.isNotEmpty()) {
            val value = info.text_color
            val textColorsSplit = value.split(" ")
            // "#FF0000 #00FF00" gives red while selected and green otherwise. A token that fails
            // to parse becomes -1, which as an ARGB int is opaque white.
            if (textColorsSplit.size > 1) {
                // First color is used when selected, second one otherwise
                val color0 = runCatching { Color.parseColor(textColorsSplit[0]) }.getOrDefault(-1)
                val color1 = runCatching { Color.parseColor(textColorsSplit[1]) }.getOrDefault(-1)
                val colors = intArrayOf(color0, color1)
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                )
                tvView.setTextColor(ColorStateList(states, colors))
            } else {
                // A single color that fails to parse leaves the current text color unchanged.
                runCatching { Color.parseColor(value) }.onSuccess {
                    tvView.setTextColor(it)
                }
            }
        }
        if (info.text.isNotEmpty()) {
            // For a TextClock, the text serves as both the 12-hour and the 24-hour format, so the
            // shown pattern does not depend on the system clock setting.
            if (tvView is TextClock) {
                tvView.format12Hour = info.text
                tvView.format24Hour = info.text
            } else {
                tvView.text = info.text
            }
        }
        // The size is interpreted in sp; zero or a negative value keeps the existing size.
        if (info.text_size > 0) {
            tvView.setTextSize(TypedValue.COMPLEX_UNIT_SP, info.text_size.toFloat())
        }
    }
    // The selected state is added before the empty state set, because StateListDrawable uses the
    // first matching entry and an empty set matches every state.
    val finalDrawable: Drawable? = if (bgDrawable.element != null || selectedBgDrawable.element != null) {
        if (selectedBgDrawable.element != null) {
            StateListDrawable().apply {
                addState(
                    intArrayOf(android.R.attr.state_selected),
                    selectedBgDrawable.element
                )
                addState(intArrayOf(), bgDrawable.element)
            }
        } else {
            bgDrawable.element
        }
    } else null

    if (finalDrawable != null) {
        // Targets are tried in order, and only the first non-null view receives the background.
        when {
            shapeView != null -> {
                val curDraw = shapeView.background
                // If the current background is stateful and only a normal drawable was loaded, the
                // new drawable is shown only while selected and nothing is drawn otherwise.
                if (curDraw is StateListDrawable && curDraw.isStateful && selectedBgDrawable.element == null) {
                    // 把 finalDrawable 赋予第一个 state
                    shapeView.background = StateListDrawable().apply {
                        addState(intArrayOf(android.R.attr.state_selected), finalDrawable)
                        addState(intArrayOf(), null)
                    }
                } else {
                    shapeView.background = finalDrawable
                }
            }
            ivView != null -> {
                val curDraw = ivView.drawable
                if (curDraw is StateListDrawable && curDraw.isStateful && selectedBgDrawable.element == null) {
                    // 把 finalDrawable 赋予第一个 state
                    ivView.setImageDrawable(StateListDrawable().apply {
                        addState(intArrayOf(android.R.attr.state_selected), finalDrawable)
                        addState(intArrayOf(), null)
                    })
                } else {
                    ivView.setImageDrawable(finalDrawable)
                }
            }
            tvView != null -> {
                val curDraw = tvView.background
                if (curDraw is StateListDrawable && curDraw.isStateful && selectedBgDrawable.element == null) {
                    // 把 finalDrawable 赋予第一个 state
                    tvView.background = StateListDrawable().apply {
                        addState(intArrayOf(android.R.attr.state_selected), finalDrawable)
                        addState(intArrayOf(), null)
                    }
                } else {
                    tvView.background = finalDrawable
                }
            }
        }
    }
}
