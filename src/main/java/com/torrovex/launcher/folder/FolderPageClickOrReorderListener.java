/*
 * Serves as a page-indicator click handler when its owner is a FolderPagedView, and as an alarm
 * handler applying a pending reorder when its owner is a Folder; each callback casts owner, so the
 * wrong kind throws ClassCastException.
 */
package com.torrovex.launcher.folder;

import android.view.ViewGroup;

import com.torrovex.launcher.OnAlarmListener;
import com.torrovex.launcher.pageindicators.PageIndicator$OnPageIndicatorClickListener;

final class FolderPageClickOrReorderListener implements OnAlarmListener, PageIndicator$OnPageIndicatorClickListener {
    final ViewGroup owner;

    public FolderPageClickOrReorderListener(ViewGroup viewGroup) {
        this.owner = viewGroup;
    }

    @Override // com.torrovex.launcher.pageindicators.PageIndicator$OnPageIndicatorClickListener
    public void onPageIndicatorClick(int ind, boolean animate) {
        // Snapping scrolls with animation; setCurrentPage jumps straight to the page.
        if (animate) {
            ((FolderPagedView) owner).snapToPage(ind);
        } else {
            ((FolderPagedView) owner).setCurrentPage(ind);
        }
    }

    @Override // com.torrovex.launcher.OnAlarmListener
    public void onAlarm() {
        Folder folder = (Folder) owner;
        folder.mContent.realTimeReorder(folder.mEmptyCellRank, folder.mTargetRank);
        // The moved items leave the gap at the target rank, so later reorders start from there.
        folder.mEmptyCellRank = folder.mTargetRank;
    }
}
