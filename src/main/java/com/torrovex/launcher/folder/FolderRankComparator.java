/*
 * Sorts folder items into display order: a lower rank comes first, and equal ranks fall back to
 * row and then column. For example, two items of rank 3 at rows 1 and 0 put the row-0 item first.
 */
package com.torrovex.launcher.folder;

import com.torrovex.launcher.ItemInfo;

import java.util.Comparator;

/**
 * Orders by rank, then row, then column. The subtractions assume values far from int overflow.
 */
final class FolderRankComparator implements Comparator {
    @Override
    public final int compare(Object object1, Object object2) {
        // Both arguments must be ItemInfo, or these casts throw ClassCastException.
        ItemInfo itemInfo = (ItemInfo) object1;
        ItemInfo itemInfo2 = (ItemInfo) object2;
        if (itemInfo.rank != itemInfo2.rank) {
            return itemInfo.rank - itemInfo2.rank;
        }
        return itemInfo.cellY != itemInfo2.cellY ? itemInfo.cellY - itemInfo2.cellY : itemInfo.cellX - itemInfo2.cellX;
    }

    public FolderRankComparator() {
    }
}
