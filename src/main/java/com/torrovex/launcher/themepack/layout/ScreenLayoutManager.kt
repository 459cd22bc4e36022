/*
 * Tracks one current workspace screen and the cells already claimed on it, handing out top-left
 * cell positions for items of a given span. allocateNewPage adds a screen row ranked after the
 * highest existing rank, switches screenId to it and resets the grid. ensureFirstPage creates that
 * first page only while screenId is still -1. A null from a position call means the current grid
 * has no room.
 */
package com.torrovex.launcher.themepack.layout

import android.content.ContentValues
import android.content.Context
import com.torrovex.launcher.LauncherSettings
import com.torrovex.launcher.util.GridOccupancy

/**
 * Coordinates workspace screen and cell allocation for themepack widgets.
 *
 * New screen IDs come from `LauncherSettings.Settings.call(contentResolver, "generate_new_screen_id")`,
 * and the new screen is ranked after the current highest `screenRank`.
 */
class ScreenLayoutManager(
    val countX: Int,
    private val context: Context,
    val countY: Int
) {

    /**
     * -1 means no page has been allocated yet, which is the case ensureFirstPage checks for.
     */
    var screenId: Long = -1L
        private set

    /**
     * Covers only the current screen and is replaced by an empty grid on each new page.
     */
    private var occupancy = GridOccupancy(countX, countY)

    suspend fun ensureFirstPage() {
        if (screenId == -1L) {
            allocateNewPage()
        }
    }

    suspend fun allocateNewPage(): Long {
        val resolver = context.contentResolver
        val newId = LauncherSettings.Settings
            .call(resolver, "generate_new_screen_id")
            .getLong("value")

        // Find the last screen rank
        val lastRank = try {
            // A null cursor, no row or a thrown error all fall back to -1, so the new screen then
            // gets rank 0.
            resolver.query(
                LauncherSettings.WorkspaceScreens.CONTENT_URI,
                arrayOf("MAX(screenRank)"),
                null, null, null
            )?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getInt(0) else -1
            } ?: -1
        } catch (t: Throwable) {
            -1
        }

        val values = ContentValues().apply {
            put("_id", newId)
            put("screenRank", lastRank + 1)
        }
        // A failed insert is swallowed, and screenId and the grid still switch to newId.
        runCatching {
            resolver.insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, values)
        }

        screenId = newId
        occupancy = GridOccupancy(countX, countY)
        return screenId
    }

    /**
     * Claims the first vacant 1x1 cell and returns it as (x, y), or null with the grid unchanged
     * when none is free.
     */
    fun positionForIndex(): Pair<Int, Int>? {
        val coords = intArrayOf(-1, -1)
        if (occupancy.findVacantCell(1, 1, coords)) {
            occupancy.markCells(true, coords[0], coords[1], 1, 1)
            return coords[0] to coords[1]
        }
        return null
    }

    /**
     * Claims a spanX by spanY block the same way and returns its top-left cell.
     */
    fun positionForSpan(spanX: Int, spanY: Int): Pair<Int, Int>? {
        val coords = intArrayOf(-1, -1)
        if (occupancy.findVacantCell(spanX, spanY, coords)) {
            occupancy.markCells(true, coords[0], coords[1], spanX, spanY)
            return coords[0] to coords[1]
        }
        return null
    }
}
