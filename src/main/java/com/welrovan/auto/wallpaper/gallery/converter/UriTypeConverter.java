/*
 * Converts a stored string back to an Android Uri, passing null through unchanged.
 */
package com.welrovan.auto.wallpaper.gallery.converter;

import android.net.Uri;

public class UriTypeConverter {
  public static Uri parseUri(String uriString) {
    if (uriString == null) {
      return null;
    }
    return Uri.parse(uriString);
  }
}
