/*
 * Loads a font face on the IO dispatcher, then sets it on whichever of the clock and date views
 * are TextViews.
 */
package com.torrovex.launcher.widget.custom

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.welrovan.oreo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ComposeClockWeatherWidgetView.applyClockTypeface() {
    val typeface = withContext(Dispatchers.IO) {
        loadFontFace(this@applyClockTypeface)
    }
    // A null result leaves both views' current typefaces unchanged.
    if (typeface != null) {
        (clockView as? TextView)?.typeface = typeface
        (findViewById<View>(R.id.date_tv) as? TextView)?.typeface = typeface
    }
}
