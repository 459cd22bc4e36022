/*
 * An empty Runnable; RestartOrIdleRunnable hands one to BackgroundTasks.
 */
package com.torrovex.launcher;

/**
 * Does nothing on purpose, for callers that need a Runnable but have no action.
 */
final class NoActionRunnable implements Runnable {
    @Override
    public final void run() {
    }

    public NoActionRunnable() {
    }
}
