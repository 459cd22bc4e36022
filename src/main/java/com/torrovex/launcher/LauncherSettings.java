/*
 * Names the provider's tables and builds their content URIs from ProviderConfig.AUTHORITY plus the
 * table name. The provider reads that name back from the first path segment. Settings sends calls
 * through its own URI, which LauncherProvider.call never reads.
 */
package com.torrovex.launcher;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;

import com.torrovex.launcher.config.ProviderConfig;

/** The launcher provider's tables and calls. */
public final class LauncherSettings {

    /** Items placed on the workspace, in the dock and in folders. */
    public static final class Favorites {
        public static final String TABLE_NAME = "favorites";
        public static final Uri CONTENT_URI = Uri.parse("content://" + ProviderConfig.AUTHORITY + "/" + TABLE_NAME);
    }

    /** Workspace pages, with their order in screenRank. */
    public static final class WorkspaceScreens {
        public static final String TABLE_NAME = "workspaceScreens";
        public static final Uri CONTENT_URI = Uri.parse("content://" + ProviderConfig.AUTHORITY + "/" + TABLE_NAME);
    }

    /** Methods that the provider runs through ContentResolver.call. */
    public static final class Settings {
        /**
         * The "settings" segment never reaches table(), because the provider's call method does
         * not look at the URI.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + ProviderConfig.AUTHORITY + "/settings");

        /**
         * Returns the provider's Bundle, which is null for an unknown method;
         * "generate_new_screen_id" puts its result under "value".
         */
        public static Bundle call(ContentResolver cr, String method) {
            return cr.call(CONTENT_URI, method, null, null);
        }
    }
}
