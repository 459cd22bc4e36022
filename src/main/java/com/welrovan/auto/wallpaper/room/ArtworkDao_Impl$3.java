package com.welrovan.auto.wallpaper.room;

import unnamed.BaseDatabase;
import unnamed.SharedStatement;

/**
 * Shared statement text for deleteByImageUri; it takes one parameter.
 */
class ArtworkDao_Impl$3 extends SharedStatement
{

    @Override
    public final String createQuery()
    {
        return "DELETE FROM artwork WHERE imageUri=?";
    }

    public ArtworkDao_Impl$3(BaseDatabase db)
    {
        super(db);
    }
}
