/*
 * Builds content URIs for the theme pack provider under one fixed authority.
 */
package com.torrovex.launcher.themepack.resource;

import android.net.Uri;

/** Content URIs of the theme pack provider, beside the icon and wallpaper paths of the fetchers. */
public final class ResourceContract {
    public static final String AUTHORITY = "com.themepack.iconpack.iconpack";

    private ResourceContract() {
    }

    /** themes/<theme>/widgets/<widget>: lists the widget's files, or serves one with ?name=. */
    public static Uri widgetUri(String themeName, String widgetName) {
        // appendPath encodes each segment, so a theme named "my theme" becomes my%20theme and a
        // slash in a name cannot add a path level.
        return new Uri.Builder()
                .scheme("content")
                .authority(AUTHORITY)
                .appendPath("themes")
                .appendPath(themeName)
                .appendPath("widgets")
                .appendPath(widgetName)
                .build();
    }
}
