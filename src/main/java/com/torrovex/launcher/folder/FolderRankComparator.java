package com.torrovex.launcher.folder;

import com.torrovex.launcher.ItemInfo;

import java.util.Comparator;

/**
 * Orders by rank, then row, then column. The subtractions assume values far from int overflow.
 */
final class FolderRankComparator implements Comparator {
    @Override
    public final int compare(Object object1, Object object2) {
        ItemInfo itemInfo = (ItemInfo) object1;
        ItemInfo itemInfo2 = (ItemInfo) object2;
        int i = itemInfo.rank;
        int i2 = itemInfo2.rank;
        if (i != i2) {
            return i - i2;
        }
        int i3 = itemInfo.cellY;
        int i4 = itemInfo2.cellY;
        return i3 != i4 ? i3 - i4 : itemInfo.cellX - itemInfo2.cellX;
    }

    public FolderRankComparator() {
    }
}
