/*
 * Snapshots a dragged item's view together with its cell, span, screen and container. The values
 * are copied from the ItemInfo at construction, so later changes to the info do not alter them.
 */
package com.torrovex.launcher;

import android.view.View;

/** The cell a dragged item came from: its view, place and span. */
public class CellLayout$CellInfo {
    public final View cell;
    public final int cellX;
    public final int cellY;
    public final int spanX;
    public final int spanY;
    public final long screenId;
    public final long container;

    public CellLayout$CellInfo(View v, ItemInfo info) {
        cell = v;
        cellX = info.cellX;
        cellY = info.cellY;
        spanX = info.spanX;
        spanY = info.spanY;
        screenId = info.screenId;
        container = info.container;
    }
}
