/*
 * Stores a single flag that other code sets and reads; nothing in this class changes it by itself.
 */
package com.torrovex.launcher.accessibility;

import android.view.View;

import com.torrovex.launcher.Launcher;

/** The launcher's accessibility delegate; it tells whether an item is being moved by accessibility actions. */
public class LauncherAccessibilityDelegate extends View.AccessibilityDelegate {

    final Launcher mLauncher;
    /**
     * Stays false until setInAccessibleDrag is called.
     */
    private boolean mInAccessibleDrag;

    public LauncherAccessibilityDelegate(Launcher launcher) {
        mLauncher = launcher;
    }

    public boolean isInAccessibleDrag() {
        return mInAccessibleDrag;
    }

    public void setInAccessibleDrag(boolean inDrag) {
        mInAccessibleDrag = inDrag;
    }
}
