/*
 * The constructor picks the action: action 0 calls OsUtil.killSelf, and action 1 hands a
 * NoActionRunnable to BackgroundTasks.execute. The Launcher argument is not stored.
 */
package com.torrovex.launcher;

import com.torrovex.launcher.util.OsUtil;

import unnamed.BackgroundTasks;

/**
 * The no-argument constructor selects the background task, and the Launcher constructor selects
 * killing the process.
 */
final class RestartOrIdleRunnable implements Runnable {
    public final int action;

    public RestartOrIdleRunnable() {
        super();
        this.action = 1;
    }

    public RestartOrIdleRunnable(final Launcher launcher) {
        super();
        this.action = 0;
    }

    @Override
    public final void run() {
        // Any action other than 0 takes the background branch.
        switch (this.action) {
            case 0:
                OsUtil.killSelf();
                return;
            default:
                BackgroundTasks.execute(new NoActionRunnable(), null);
        }
    }
}
