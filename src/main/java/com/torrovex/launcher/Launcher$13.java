package com.torrovex.launcher;

import com.torrovex.launcher.util.OsUtil;

import unnamed.BackgroundTasks;

/**
 * The no-argument constructor selects the background task, and the Launcher constructor selects
 * killing the process.
 */
final class Launcher$13 implements Runnable {
    public final int action;

    public Launcher$13() {
        super();
        this.action = 1;
    }

    public Launcher$13(final Launcher launcher) {
        super();
        this.action = 0;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                OsUtil.killSelf();
                return;
            default:
                BackgroundTasks.execute(new Launcher$55$1(), null);
        }
    }
}
