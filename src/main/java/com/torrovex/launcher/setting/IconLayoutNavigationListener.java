/*
 * Finishes the icon layout activity it was built with when clicked, holding no state beyond that
 * reference.
 */
package com.torrovex.launcher.setting;

import android.view.View;

/**
 * Toolbar navigation closes the screen.
 */
final class IconLayoutNavigationListener implements View.OnClickListener {
    final IconLayoutActivity activity;

    public IconLayoutNavigationListener(IconLayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Nothing is committed here, because the other listeners of this screen save each setting
        // as it changes.
        this.activity.finish();
    }
}
