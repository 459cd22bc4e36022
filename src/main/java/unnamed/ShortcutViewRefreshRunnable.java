/*
 * Runnable that casts its two stored objects to a BubbleTextView and a ShortcutInfo and applies
 * the shortcut to the view with true as the flag; a field of another type throws
 * ClassCastException when it runs.
 */
package unnamed;

import com.torrovex.launcher.BubbleTextView;
import com.torrovex.launcher.ShortcutInfo;

/**
 * DispatchRunnable4 case 25, carried while that dispatcher stays out of the build (ShortcutFromAppFiller
 * names it): the icon view shows its shortcut's new title and icon. Goes when DispatchRunnable4
 * compiles.
 */
public final class ShortcutViewRefreshRunnable implements Runnable {
    public final Object obj;
    public final Object arg;

    public ShortcutViewRefreshRunnable(Object obj, Object arg) {
        this.obj = obj;
        this.arg = arg;
    }

    @Override
    public final void run() {
        ((BubbleTextView) obj).applyFromShortcutInfo((ShortcutInfo) arg, true);
    }
}
