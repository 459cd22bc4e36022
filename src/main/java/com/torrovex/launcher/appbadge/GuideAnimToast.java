/*
 * Keeps one instance for the whole process, made on first request under the class lock; the
 * context argument is not used to build it. removeGuideView detaches the held guide view from
 * whatever ViewGroup holds it and forgets it.
 */
package com.torrovex.launcher.appbadge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The guide shown over the system's notification-access screen while the user grants the badge
 * listener access; the badge screen removes it when it comes back.
 */
public final class GuideAnimToast {
    private static GuideAnimToast sInstance;
    private View mGuideView;

    private GuideAnimToast() {
    }

    public static synchronized GuideAnimToast getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GuideAnimToast();
        }
        return sInstance;
    }

    /** Takes the guide off the screen when one is shown. */
    public void removeGuideView() {
        // The parent check lets the call run harmlessly when nothing is held or the view is
        // already detached; the field is cleared in every case.
        if (mGuideView != null && mGuideView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mGuideView.getParent()).removeView(mGuideView);
        }
        mGuideView = null;
    }
}
