/*
 * Queues a single call to bindItems with a list, its start and end bounds and an animate flag, all
 * captured at construction.
 */
package com.torrovex.launcher;

import java.util.ArrayList;

/**
 * Defers binding of items between the given start and end bounds of the list.
 */
final class BindItemsRunnable implements Runnable {
    final int val$end;
    final boolean val$forceAnimateIcons;
    final ArrayList val$items;
    final int val$start;
    final Launcher launcher;

    public BindItemsRunnable(final Launcher launcher, final ArrayList val$items, final int val$start, final int val$end, final boolean val$forceAnimateIcons) {
        this.launcher = launcher;
        this.val$items = val$items;
        this.val$start = val$start;
        this.val$end = val$end;
        this.val$forceAnimateIcons = val$forceAnimateIcons;
    }

    @Override
    public final void run() {
        // The list is shared, not copied. Its contents at the time this runs, not at the time it
        // was built, decide what gets bound.
        this.launcher.bindItems(this.val$items, this.val$start, this.val$end, this.val$forceAnimateIcons);
    }
}
