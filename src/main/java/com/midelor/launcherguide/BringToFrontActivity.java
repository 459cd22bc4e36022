/*
 * Finishes itself 300 ms after creation by posting finish on its decor view, so it stays in front
 * only briefly.
 */
package com.midelor.launcherguide;

import android.app.Activity;
import android.os.Bundle;

/**
 * A see-through activity that brings the launcher's task to the front and closes itself a moment
 * later.
 */
public class BringToFrontActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().postDelayed(this::finish, 300);
    }
}
