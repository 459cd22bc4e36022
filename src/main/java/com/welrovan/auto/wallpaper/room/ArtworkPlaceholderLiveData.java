/*
 * A ComputableLiveData built with a null executor whose two overridden methods each raise a
 * NullPointerException through throw null when run.
 */
package com.welrovan.auto.wallpaper.room;

import androidx.lifecycle.ComputableLiveData;

/**
 * Placeholder bundle whose compute and finalize both throw when called.
 */
class ArtworkPlaceholderLiveData extends ComputableLiveData
{

    @Override
    public final Object compute()
    {
        throw null;
    }

    @Override
    public final void finalize()
    {
        throw null;
    }

    protected ArtworkPlaceholderLiveData()
    {
        super(null);
    }
}
