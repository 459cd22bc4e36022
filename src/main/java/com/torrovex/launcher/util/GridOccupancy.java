/*
 * Tracks one page's taken cells in a grid indexed as cells[x][y]; markCells sets them and
 * findVacantCell searches them for a block that fits.
 */
package com.torrovex.launcher.util;

/** Which cells of one workspace page are taken. */
public class GridOccupancy {
    private final int mCountX;
    private final int mCountY;

    public final boolean[][] cells;

    public GridOccupancy(int countX, int countY) {
        mCountX = countX;
        mCountY = countY;
        cells = new boolean[countX][countY];
    }

    /**
     * Finds the first free block of spanX by spanY, row by row from the top left, and writes its
     * top left cell into vacantOut. Returns false when no such block is free.
     */
    public boolean findVacantCell(int spanX, int spanY, int[] vacantOut) {
        // A span bigger than the grid runs neither loop and returns false. On a 4-wide grid with
        // only [0][0] taken, a 2x1 block is found at (1,0).
        for (int y = 0; y + spanY <= mCountY; y++) {
            for (int x = 0; x + spanX <= mCountX; x++) {
                if (isRegionVacant(x, y, spanX, spanY)) {
                    vacantOut[0] = x;
                    vacantOut[1] = y;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isRegionVacant(int x, int y, int spanX, int spanY) {
        for (int i = x; i < x + spanX; i++) {
            for (int j = y; j < y + spanY; j++) {
                if (cells[i][j]) {
                    return false;
                }
            }
        }
        return true;
    }

    public void markCells(boolean value, int cellX, int cellY, int spanX, int spanY) {
        // Bounds are clamped, so a block partly off the grid marks only its cells inside it.
        for (int x = Math.max(0, cellX); x < Math.min(mCountX, cellX + spanX); x++) {
            for (int y = Math.max(0, cellY); y < Math.min(mCountY, cellY + spanY); y++) {
                cells[x][y] = value;
            }
        }
    }
}
