/*
 * Posted with a delay after a pattern attempt, so that the drawn lines disappear from the screen
 * that made it.
 */
package com.torrovex.launcher.locker;

/**
 * Clears the pattern drawn on a lock screen: mode 2 UnlockPatternActivity's, any other mode
 * ChooseLockPattern's.
 */
final class CancelPatternRunnable implements Runnable {
    private final int mode;
    private final Object target;

    CancelPatternRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        // The target must match the mode, or this cast throws ClassCastException when the runnable
        // runs.
        LockPatternView view = mode == 2 ? ((UnlockPatternActivity) target).mLockPatternView
                : ((ChooseLockPattern) target).mLockPatternView;
        if (view != null) {
            view.clearPattern();
        }
    }
}
