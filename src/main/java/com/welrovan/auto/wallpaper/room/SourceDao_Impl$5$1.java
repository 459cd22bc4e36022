package com.welrovan.auto.wallpaper.room;

import java.util.Set;

import androidx.room.InvalidationTracker;

/**
 * Table observer for the selected-source live data. Any change to the sources table marks it
 * stale.
 */
class SourceDao_Impl$5$1 extends InvalidationTracker.Observer {
    public final SourceDao_Impl$5 owner;

    public SourceDao_Impl$5$1(SourceDao_Impl$5 owner, String... tables) {
        super("sources", tables);
        this.owner = owner;
    }

    @Override
    public final void onInvalidated(Set set) {
        // The owner recomputes on its own executor after being invalidated.
        this.owner.invalidate();
    }
}
