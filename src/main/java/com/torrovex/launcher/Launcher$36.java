package com.torrovex.launcher;

import com.torrovex.launcher.util.ViewOnDrawExecutor;

/**
 * Defers the end of the first page bind, using the given executor.
 */
final class Launcher$36 implements Runnable {
    final ViewOnDrawExecutor val$executor;
    final Launcher launcher;

    public Launcher$36(final Launcher launcher, final ViewOnDrawExecutor val$executor) {
        this.launcher = launcher;
        this.val$executor = val$executor;
    }

    @Override
    public final void run() {
        this.launcher.finishFirstPageBind(this.val$executor);
    }
}
