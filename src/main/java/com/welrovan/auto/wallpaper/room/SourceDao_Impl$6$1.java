package com.welrovan.auto.wallpaper.room;

import java.util.Set;

import androidx.room.InvalidationTracker;

/**
 * Table observer for the network-wanting sources live data, triggered by any change to the sources
 * table.
 */
class SourceDao_Impl$6$1 extends InvalidationTracker.Observer {
    public final SourceDao_Impl$6 owner;

    public SourceDao_Impl$6$1(SourceDao_Impl$6 owner, String... tables) {
        super("sources", tables);
        this.owner = owner;
    }

    @Override
    public final void onInvalidated(Set set) {
        // Not filtered by row, so even changes to unrelated sources cause a recompute.
        this.owner.invalidate();
    }
}
