package com.welrovan.auto.wallpaper.room;

import java.util.Set;

import androidx.room.InvalidationTracker;

/**
 * Table observer for the all-sources live data. It marks the owner stale whenever the sources
 * table changes.
 */
class SourceDao_Impl$4$1 extends InvalidationTracker.Observer {
    public final SourceDao_Impl$4 owner;

    public SourceDao_Impl$4$1(SourceDao_Impl$4 owner, String... tables) {
        super("sources", tables);
        this.owner = owner;
    }

    @Override
    public final void onInvalidated(Set set) {
        // The set of changed tables is ignored, and any invalidation triggers a recompute.
        this.owner.invalidate();
    }
}
