/*
 * Applies a set of item updates to the views that show them, with mode choosing a full shortcut
 * refresh or a restore-state refresh. updates is checked with contains, so it relies on the items'
 * equals and hashCode. Items not in it are left alone.
 */
package com.torrovex.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.torrovex.launcher.graphics.PreloadIconDrawable;

import java.util.HashSet;

/**
 * Mode 0 reapplies shortcut info to icons. Any other mode clears promise state on icons and
 * refreshes pending widgets. Both touch only items in updates and never report a match.
 */
final class WorkspaceShortcutOrRestoreUpdateOperator implements Workspace$ItemOperator {
    public final int mode;
    /**
     * Raw set of ItemInfo objects. Shortcuts and widget infos are both looked up in it.
     */
    final HashSet updates;

    public WorkspaceShortcutOrRestoreUpdateOperator(HashSet updates, int mode) {
        this.mode = mode;
        this.updates = updates;
    }

    @Override
    public final boolean evaluate(View view, ItemInfo itemInfo) {
        switch (mode) {
            case 0:
                if ((itemInfo instanceof ShortcutInfo) && (view instanceof BubbleTextView) && updates.contains(itemInfo)) {
                    ShortcutInfo shortcutInfo = (ShortcutInfo) itemInfo;
                    BubbleTextView bubbleTextView = (BubbleTextView) view;
                    // Reads the icon shown before the new info is applied, so the comparison uses
                    // the old preload state.
                    Drawable drawable = Workspace.getTextViewIcon(bubbleTextView);
                    // The last argument is true only when hasStatusFlag(3) disagrees with whether
                    // the icon still shows an unfinished preload, for example flag set with the
                    // preload already complete.
                    boolean state = (drawable instanceof PreloadIconDrawable) && ((PreloadIconDrawable) drawable).hasNotCompleted();
                    bubbleTextView.applyFromShortcutInfo(shortcutInfo, shortcutInfo.hasStatusFlag(3) != state);
                    return false;
                }
                return false;
            default:
                // Any mode other than 0 lands here, and only the promise flag is cleared. Other
                // shortcut fields are not reapplied.
                if ((itemInfo instanceof ShortcutInfo) && (view instanceof BubbleTextView) && updates.contains(itemInfo)) {
                    ((BubbleTextView) view).applyPromiseState(false);
                } else if ((view instanceof PendingAppWidgetHostView) && (itemInfo instanceof LauncherAppWidgetInfo) && updates.contains(itemInfo)) {
                    ((PendingAppWidgetHostView) view).applyState();
                }
                return false;
        }
    }
}
