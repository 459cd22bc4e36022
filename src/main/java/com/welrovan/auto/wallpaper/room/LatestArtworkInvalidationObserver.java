/*
 * Holds a strong reference to its LatestArtworkLiveData so every tracker callback reaches that one
 * loader; the set of changed table names passed to the callback is not used.
 */
package com.welrovan.auto.wallpaper.room;

import java.util.Set;

import androidx.room.InvalidationTracker;

/**
 * Watches the artwork table plus any extra tables passed in, and marks the owning data stale when
 * they change.
 */
class LatestArtworkInvalidationObserver extends InvalidationTracker.Observer
{

    /**
     * Final and assigned in the constructor, before the observer can be registered, so
     * onInvalidated never sees it null.
     */
    public final LatestArtworkLiveData owner;

    public LatestArtworkInvalidationObserver(LatestArtworkLiveData owner, String... tables)
    {
        super("artwork", tables);
        this.owner = owner;
    }

    @Override
    public final void onInvalidated(Set set)
    {
        // Only marks the owner invalid; the owner's executor re-runs the query.
        owner.invalidate();
    }
}
