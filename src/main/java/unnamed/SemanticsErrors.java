package unnamed;

import android.app.Activity;

/** Hooks of the ad manager. */
public final class SemanticsErrors {
    private SemanticsErrors() {
    }

    /** An ad screen was created; the ad SDKs that would track it are not rebuilt here. */
    public static void onActivityCreated(Activity activity) {
    }
}
