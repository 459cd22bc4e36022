package com.torrovex.launcher;

/**
 * Does nothing on purpose, for callers that need a Runnable but have no action.
 */
final class Launcher$55$1 implements Runnable {
    @Override
    public final void run() {
    }

    public Launcher$55$1() {
    }
}
