/*
 * Reads the current device profile's grid and hands its size to a new ScreenLayoutManager.
 */
package com.torrovex.launcher.themepack.apply

import android.content.Context
import com.torrovex.launcher.LauncherAppState
import com.torrovex.launcher.themepack.layout.ScreenLayoutManager

/** Builds the layout manager on the home screen's grid of columns and rows. */
object ScreenLayoutManagerInitializer {
    fun create(context: Context): ScreenLayoutManager {
        val idp = LauncherAppState.getIDP(context)
        // Columns come first and rows last, with the context between them.
        return ScreenLayoutManager(idp.numColumns, context, idp.numRows)
    }
}
