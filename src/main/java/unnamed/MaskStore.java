/*
 * Derives the provider authority from the package name once, then builds each address as a
 * content-scheme Uri with that authority and the path as its one segment.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/**
 * Builds the addresses of the launcher's grid and icon customization provider
 * (com.torrovex.launcher.graphics.GridCustomizationsProvider): one path a setting.
 */
public final class MaskStore {
    public final String authority;

    public MaskStore(Context context) {
        authority = context.getPackageName() + ".grid_control";
    }

    public Uri getUri(String path) {
        // appendPath encodes its argument as a single segment, so slashes in path do not add
        // segments.
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority)
                .appendPath(path).build();
    }
}
