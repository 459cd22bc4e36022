/*
 * Supplies FLAG_MUTABLE on API 31 and later, and 0 on older releases where that flag does not
 * exist.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {
   public static final int MUTABLE_FLAG = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
}
