/*
 * Does no work of its own: on create it starts ChooseLockPattern with the preference key the
 * pattern is to be stored under, then finishes at once.
 */
package com.torrovex.launcher.applock;

import android.content.Intent;
import android.os.Bundle;

import com.torrovex.launcher.BaseActivity;
import com.torrovex.launcher.locker.ChooseLockPattern;

/**
 * The app lock's own entry: sets the app-lock pattern ("pref_app_lock_unlock_pattern") that
 * UnlockPatternActivity asks for before a locked app opens.
 */
public class AppLockActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, ChooseLockPattern.class);
        intent.putExtra(ChooseLockPattern.EXTRA_PREF_KEY, "pref_app_lock_unlock_pattern");
        startActivity(intent);
        // Finishing right after startActivity keeps this screen out of the back stack, so back
        // from the pattern screen skips it.
        finish();
    }
}
