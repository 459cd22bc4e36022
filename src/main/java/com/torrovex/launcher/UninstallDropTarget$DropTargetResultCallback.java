/*
 * Receives one true or false from startUninstallActivity per request.
 */
package com.torrovex.launcher;

/** Told whether the item that a drop or a pop-up action removes (an uninstalled app) went. */
public interface UninstallDropTarget$DropTargetResultCallback {
    void onDragObjectRemoved(boolean success);
}
