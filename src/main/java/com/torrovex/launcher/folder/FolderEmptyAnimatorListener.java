/*
 * An animator listener that does nothing on any event and has no state of its own.
 */
package com.torrovex.launcher.folder;

import android.animation.AnimatorListenerAdapter;

/**
 * No callbacks are overridden, so every event is the adapter's no-op.
 */
final class FolderEmptyAnimatorListener extends AnimatorListenerAdapter {
    public FolderEmptyAnimatorListener() {
    }
}
