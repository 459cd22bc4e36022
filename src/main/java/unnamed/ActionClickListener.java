/*
 * Click listener for two icon studio buttons: kind 0 refreshes the icons, any other kind asks for
 * folder access.
 */
package unnamed;

import android.view.View;

import com.galnerel.edit.studio.MainActivity;

/** The icon studio's refresh (0) and folder-access settings (1) buttons. */
public final class ActionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ActionClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only 0 is tested, so every other kind, not just 1, goes to requestFolderAccess.
        if (kind == 0) {
            activity.refreshIcons(false);
        } else {
            activity.requestFolderAccess(true, false);
        }
    }
}
