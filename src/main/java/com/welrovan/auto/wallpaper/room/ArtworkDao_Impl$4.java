package com.welrovan.auto.wallpaper.room;

import androidx.lifecycle.ComputableLiveData;

/**
 * Placeholder bundle whose compute and finalize both throw when called.
 */
class ArtworkDao_Impl$4 extends ComputableLiveData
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

    protected ArtworkDao_Impl$4()
    {
        super(null);
    }
}
