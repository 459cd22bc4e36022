/*
 * Rebuilds an Intent from the stored text, returning null both for a null column and for text that
 * parseUri rejects.
 */
package com.welrovan.auto.wallpaper.room.converter;

import android.content.Intent;

/** Stores an Intent as its intent: URI. */
public class IntentTypeConverter {
    public static Intent toIntent(String s) {
        if (s == null) {
            return null;
        }
        try {
            return Intent.parseUri(s, Intent.URI_INTENT_SCHEME);
        } catch (java.net.URISyntaxException e) {
            return null;
        }
    }
}
