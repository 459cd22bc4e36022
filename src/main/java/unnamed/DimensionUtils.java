/*
 * Reads three ints from the "sidebar_pref" file, each -1 when its key is absent. It also builds a
 * colour from one colour's RGB and another's alpha.
 */
package unnamed;

import android.content.Context;

/**
 * Colours that a theme may set for the sidebar's cards, in the "sidebar_pref" file; -1 when none
 * is set, and the cards then keep their own colours.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int getThemeColor(Context context) {
        return context.getSharedPreferences("sidebar_pref", Context.MODE_PRIVATE).getInt("theme_color", -1);
    }

    public static int getAccentColor(Context context) {
        return context.getSharedPreferences("sidebar_pref", Context.MODE_PRIVATE).getInt("accent_color", -1);
    }

    public static int getTextColor(Context context) {
        return context.getSharedPreferences("sidebar_pref", Context.MODE_PRIVATE).getInt("text_color", -1);
    }

    /** The first colour's RGB at the second colour's alpha. */
    public static int mixColor(int color, int withAlphaOf) {
        // mixColor(0xFF336699, 0x80000000) gives 0x80336699: the top byte comes from the second
        // argument, the low 24 bits from the first.
        return (withAlphaOf & 0xFF000000) | (color & 0x00FFFFFF);
    }

    public static int blendColor(int color, int withAlphaOf) {
        // Returns exactly what mixColor returns.
        return mixColor(color, withAlphaOf);
    }
}
