/*
 * A single static set shared by every caller; it starts empty and holds whatever callers add.
 */
package unnamed;

import java.util.HashSet;

/** The live wallpapers' packages known to the launcher (read at start by BootTask and StartupTask case 3). Not in the first commit. */
public final class LiveWallpapers {
    public static final HashSet knownPackages = new HashSet();

    private LiveWallpapers() {
    }
}
