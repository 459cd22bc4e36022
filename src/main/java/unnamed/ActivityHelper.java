package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

/** Hooks an activity runs before its super.onCreate. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /** Lets the activity draw under a transparent status bar. */
    public static void prepare(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
