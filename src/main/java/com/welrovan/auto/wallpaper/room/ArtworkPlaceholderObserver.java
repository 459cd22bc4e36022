/*
 * Declares no owner and no state; it is an InvalidationTracker.Observer subclass whose only
 * callback ends in a NullPointerException from throw null.
 */
package com.welrovan.auto.wallpaper.room;

import java.util.Set;

import androidx.room.InvalidationTracker;

/**
 * Observer with no table names; invalidation throws, so registering it fails on the first change.
 */
class ArtworkPlaceholderObserver extends InvalidationTracker.Observer
{

    @Override
    public final void onInvalidated(Set set)
    {
        throw null;
    }

    protected ArtworkPlaceholderObserver()
    {
        super(null);
    }
}
