package unnamed;

import android.app.Activity;
import android.view.View;

/** Common window setup of the launcher's activities: content laid out under the system bars. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void setup(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
