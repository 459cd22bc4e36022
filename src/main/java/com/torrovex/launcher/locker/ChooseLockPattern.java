/*
 * Runs the draw-and-confirm flow. ChooseLockPatternListener in mode 0 hands each finished drawing
 * to onPatternDrawn, which keeps the first valid pattern in mFirstPattern and compares the second
 * with it. A match is stored in LauncherPrefs and finishes the screen with RESULT_OK; anything
 * else starts over. After each attempt that does not finish, mCancelPatternRunnable clears the
 * grid one second later.
 */
package com.torrovex.launcher.locker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.torrovex.launcher.BaseActivity;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.welrovan.oreo.R;

/**
 * Sets a new unlock pattern: it is drawn, drawn again to confirm, and stored under the key the
 * caller names ("pref_common_change_unlock_pattern" unless told otherwise).
 */
public class ChooseLockPattern extends BaseActivity {
    public static final String EXTRA_PREF_KEY = "extra_pref_key";
    /**
     * Package-private so the listener and the cancel runnable can reach it.
     */
    LockPatternView mLockPatternView;
    /**
     * Kept as one instance so the listener can remove exactly this pending clear when a new
     * drawing starts.
     */
    final Runnable mCancelPatternRunnable = new CancelPatternRunnable(0, this);
    private String mFirstPattern;

    public static void startChooseLockActivity(Activity activity, int requestCode) {
        // No EXTRA_PREF_KEY is passed here, so patterns chosen this way go to the default key.
        activity.startActivityForResult(new Intent(activity, ChooseLockPattern.class), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unlock_pattren_activity_layout);
        ((TextView) findViewById(R.id.titleText)).setText(R.string.choose_lock_pattern_title);
        ((TextView) findViewById(R.id.messageText)).setText(R.string.choose_lock_pattern_draw);
        mLockPatternView = findViewById(R.id.unlockPattern);
        mLockPatternView.setOnPatternListener(new ChooseLockPatternListener(this, 0));
    }

    void onPatternDrawn(String pattern, boolean longEnough) {
        TextView message = findViewById(R.id.messageText);
        // A short drawing at the confirm step keeps mFirstPattern, so only the confirmation has to
        // be redrawn.
        if (!longEnough) {
            message.setText(R.string.choose_lock_pattern_too_short);
        } else if (mFirstPattern == null) {
            mFirstPattern = pattern;
            message.setText(R.string.choose_lock_pattern_confirm);
        } else if (mFirstPattern.equals(pattern)) {
            String key = getIntent().getStringExtra(EXTRA_PREF_KEY);
            LauncherPrefs.putString(this, key != null ? key : "pref_common_change_unlock_pattern", pattern);
            setResult(RESULT_OK);
            finish();
            return;
        } else {
            mFirstPattern = null;
            message.setText(R.string.choose_lock_pattern_mismatch);
        }
        // The grid shows wrong for a short drawing or a mismatch, which has just reset
        // mFirstPattern. A newly accepted first pattern stays in the normal colour until it is
        // cleared.
        mLockPatternView.setWrong(!longEnough || mFirstPattern == null);
        mLockPatternView.postDelayed(mCancelPatternRunnable, 1000);
    }
}
