/*
 * Loads one bundled font from the view's assets, returning null if that fails.
 */
package com.torrovex.launcher.widget.custom

import android.graphics.Typeface

fun loadFontFace(view: ComposeClockWeatherWidgetView): Typeface? {
    return runCatching {
        Typeface.createFromAsset(view.context.assets, "fonts/Aileron-Bold.ttf")
    }.getOrNull()
}
