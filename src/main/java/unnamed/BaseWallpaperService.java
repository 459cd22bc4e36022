/*
 * Abstract WallpaperService subclass that adds no members of its own.
 */
package unnamed;

import android.service.wallpaper.WallpaperService;

public abstract class BaseWallpaperService extends WallpaperService {
}
