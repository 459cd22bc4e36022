package com.welrovan.auto.wallpaper.room;

import java.util.Set;

import unnamed.TableObserver;

/**
 * Observer with no table names; invalidation throws, so registering it fails on the first change.
 */
class ArtworkDao_Impl$4$1 extends TableObserver
{

    @Override
    public final void onInvalidated(Set set)
    {
        throw null;
    }

    protected ArtworkDao_Impl$4$1()
    {
        super(null);
    }
}
