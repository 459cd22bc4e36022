/*
 * Decides when a long press on a workspace widget stops just showing its quick action menu and
 * becomes a real drag. shouldStartDrag is called with the distance moved and compares it with a
 * pixel threshold. onPreDragEnd then either closes the workspace's quick action menu and hides the
 * pressed view, or shows the view again. onPreDragStart does nothing, so the view changes only
 * when the pre-drag ends.
 */
package com.torrovex.launcher;

import android.view.View;

import com.welrovan.oreo.R;
import com.torrovex.launcher.dragndrop.DragOptions$PreDragCondition;
import com.torrovex.launcher.setting.QuickAction;

/**
 * Pre-drag condition for a long-pressed item that shows a quick action menu. A real drag starts
 * only after the pointer moves past the drag threshold.
 */
final class WorkspaceWidgetMenuDragCondition implements DragOptions$PreDragCondition {
    /**
     * Supplies the open quick action menu and the resources that hold the threshold.
     */
    final Workspace workspace;
    /**
     * The pressed view whose visibility onPreDragEnd switches.
     */
    final View child;

    public WorkspaceWidgetMenuDragCondition(Workspace workspace, View view) {
        this.workspace = workspace;
        this.child = view;
    }

    @Override
    public final void onPreDragEnd(DropTarget$DragObject dragObject, boolean dragStarted) {
        View view = this.child;
        // When the drag really starts, the menu closes and the original view hides. If the drag
        // does not start, the view shows again.
        if (dragStarted) {
            QuickAction quickAction = workspace.mQuickAction;
            if (quickAction != null) {
                quickAction.dismiss();
            }
            view.setVisibility(View.INVISIBLE);
        } else if (!dragStarted) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPreDragStart(DropTarget$DragObject dragObject) {
    }

    @Override
    public final boolean shouldStartDrag(double distanceDragged) {
        // The distance is compared in pixels against the dimension resource. Moving exactly the
        // threshold does not start a drag.
        return distanceDragged > ((double) workspace.getResources().getDimensionPixelSize(R.dimen.deep_shortcuts_start_drag_threshold));
    }
}
