/*
 * Shared by both pattern screens. It turns the drawn cells from LockPatternView into the stored
 * string form, then either passes them to ChooseLockPattern or checks them against
 * UnlockPatternActivity's stored pattern. A match on the unlock screen finishes that screen.
 */
package com.torrovex.launcher.locker;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.welrovan.oreo.R;

import java.util.List;

/**
 * Pattern listener of the lock screens: mode 0 is ChooseLockPattern (a new pattern is drawn
 * twice), any other mode is UnlockPatternActivity (the drawn pattern must equal the stored one).
 */
final class ChooseLockPatternListener implements LockPatternView.OnPatternListener {
    /**
     * Drawings with fewer cells than this count as too short on the choose screen; the unlock
     * screen does not check length.
     */
    private static final int MIN_CELLS = 4;
    private final Activity activity;
    private final int mode;

    ChooseLockPatternListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onPatternStart() {
        LockPatternView view = activity.findViewById(R.id.unlockPattern);
        // Removing the pending clear stops a delayed clearPattern from the last attempt from
        // wiping the drawing that is starting now.
        view.removeCallbacks(mode == 0 ? ((ChooseLockPattern) activity).mCancelPatternRunnable
                : UnlockPatternActivity.getCancelPatternRunnable((UnlockPatternActivity) activity));
    }

    @Override
    public void onPatternDetected(List<Integer> pattern) {
        String drawn = LockPatternView.patternToString(pattern);
        TextView message = activity.findViewById(R.id.messageText);
        LockPatternView view = activity.findViewById(R.id.unlockPattern);
        if (mode == 0) {
            ((ChooseLockPattern) activity).onPatternDrawn(drawn, pattern.size() >= MIN_CELLS);
            return;
        }
        UnlockPatternActivity unlock = (UnlockPatternActivity) activity;
        // The drawn string must be non-empty, so a null stored pattern never matches.
        if (!TextUtils.isEmpty(drawn) && TextUtils.equals(drawn, UnlockPatternActivity.getPatternBase(unlock))) {
            // A locked app (1103) opens here; every other caller gets RESULT_OK for its request
            // code (the tag) and opens what the pattern guards itself.
            if (UnlockPatternActivity.getSwitchTag(unlock) == 1103) {
                unlock.startAppIntent();
            }
            unlock.setResult(Activity.RESULT_OK);
            unlock.finish();
            return;
        }
        // A wrong pattern is shown in red, then cleared after a second.
        view.setWrong(true);
        if (message != null) {
            message.setText(R.string.unlock_pattern_wrong);
        }
        // Posted through the same getter that onPatternStart uses for removal, so touching the
        // grid again drops the wait.
        view.postDelayed(UnlockPatternActivity.getCancelPatternRunnable(unlock), 1000);
    }
}
