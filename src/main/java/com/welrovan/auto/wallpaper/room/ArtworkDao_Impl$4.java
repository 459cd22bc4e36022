package com.welrovan.auto.wallpaper.room;

import unnamed.ExecutorCallbackBundle;

/**
 * Placeholder bundle whose compute and finalize both throw when called.
 */
class ArtworkDao_Impl$4 extends ExecutorCallbackBundle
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
