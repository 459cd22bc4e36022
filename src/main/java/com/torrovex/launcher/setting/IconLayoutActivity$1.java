package com.torrovex.launcher.setting;

import android.view.View;

/**
 * Toolbar navigation closes the screen.
 */
final class IconLayoutActivity$1 implements View.OnClickListener {
    final IconLayoutActivity activity;

    public IconLayoutActivity$1(IconLayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
