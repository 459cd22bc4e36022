package com.torrovex.launcher;

import android.view.View;

/**
 * Item operator whose mode picks one of two jobs: find the view that holds a given info object, or
 * unregister every drop-target view from the workspace's drag controller.
 */
final class WorkspaceInfoOrDropTargetOperator implements Workspace$ItemOperator {
    public final int mode;
    /**
     * In mode 0 this is the ItemInfo to find. In other modes it must be a Workspace, or the cast
     * fails when a drop target is met.
     */
    final Object tag;

    public WorkspaceInfoOrDropTargetOperator(int mode, Object tag) {
        this.mode = mode;
        this.tag = tag;
    }

    @Override
    public final boolean evaluate(View view, ItemInfo itemInfo) {
        // Mode 0 matches on the identical info object (==, not equals). Any other mode expects tag
        // to be the Workspace and unregisters drop targets, and it never matches.
        switch (mode) {
            case 0:
                if (itemInfo == tag) {
                    return true;
                }
                return false;
            default:
                if (view instanceof DropTarget) {
                    ((Workspace) tag).mDragController.removeDropTarget((DropTarget) view);
                    return false;
                }
                return false;
        }
    }
}
