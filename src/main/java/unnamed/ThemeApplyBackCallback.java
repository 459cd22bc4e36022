/*
 * Each back call posts a LayoutRunnable holding this callback to the activity's UI thread, using 1
 * for mode 0 and 2 for any other mode. The string is not used, and the posted work runs later
 * rather than inside back.
 */
package unnamed;

import com.welrovan.theme.store.ThemeApplyActivity;

public final class ThemeApplyBackCallback implements TaskCallback {
    public final int mode;
    public final ThemeApplyActivity activity;

    public ThemeApplyBackCallback(final ThemeApplyActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void back(final String s) {
        switch (this.mode) {
            default: {
                this.activity.runOnUiThread(new LayoutRunnable(2, this));
                return;
            }
            case 0: {
                this.activity.runOnUiThread(new LayoutRunnable(1, this));
                return;
            }
        }
    }
}
