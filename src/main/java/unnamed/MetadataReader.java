/*
 * Each method only builds a Toast and returns it, so the caller must call show; the duration goes
 * straight to Toast, and the three differ only in argument order and in taking text or a resource
 * id.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Short messages of the theme store. */
public final class MetadataReader {
    private MetadataReader() {
    }

    /** A toast of the text, 0 short and 1 long. */
    public static Toast makeText(Context context, int duration, String text) {
        return Toast.makeText(context, text, duration);
    }

    /** A toast of the string resource, 0 short and 1 long. */
    public static Toast makeText(int resId, Context context, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    /** A toast of a text the caller formatted, 0 short and 1 long. */
    public static Toast makeTextFormatted(Context context, int duration, String text) {
        return Toast.makeText(context, text, duration);
    }
}
