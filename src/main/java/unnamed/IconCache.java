/*
 * Clearing the icons is done by flagging the launcher for a restart; reset only sets that static
 * flag and draws nothing itself.
 */
package unnamed;

import android.content.Context;

import com.torrovex.launcher.Launcher;

/** The icons the launcher shows, drawn once with the icon settings of their time. */
public final class IconCache {
    private IconCache() {
    }

    /** The icon settings changed: the launcher draws its icons again when it comes back. */
    public static void reset(Context context) {
        Launcher.mNeedRestart = true;
    }
}
