/*
 * Static helpers over the preferences that BitmapLoader.getPrefs returns. parseShape maps a stored
 * name to an IconShape, and paired getters and setters read and write the shape name, the selected
 * flag and the background colour. Setters use apply, so a value is visible at once and is written
 * to disk in the background. Every getter falls back to a default for a key that was never
 * written.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

/**
 * The icon shape names that themes and the preferences store, read back as shapes, and the icon
 * shape settings of the icon layout screen (in the default preferences, as the theme reads them).
 */
public final class Checks {

    /**
     * The class holds only statics, so it has no public constructor.
     */
    private Checks() {
    }

    /**
     * The shape stored under name (case and surrounding blanks ignored; the first of two shapes
     * sharing a name), UNKNOWN for a name that matches none, null for an empty name.
     */
    public static IconShape parseShape(String name) {
        if (TextUtils.isEmpty(name) || name.trim().isEmpty()) {
            return null;
        }
        // Locale.ROOT keeps lowercasing the same whatever the device locale; for example, "
        // Circle " becomes "circle".
        String key = name.trim().toLowerCase(java.util.Locale.ROOT);
        for (IconShape shape : IconShape.values()) {
            // UNKNOWN is never matched by name, even when its shapeName equals the key; it is only
            // returned as the fallback below.
            if (shape != IconShape.UNKNOWN && shape.shapeName.equals(key)) {
                return shape;
            }
        }
        return IconShape.UNKNOWN;
    }

    /** The chosen shape's name ("circle", "customize", ...), or "" when none was chosen. */
    public static String getIconShape(Context context) {
        return BitmapLoader.getPrefs(context).getString("theme_icon_shape", "");
    }

    public static void setIconShape(Context context, String shape) {
        BitmapLoader.getPrefs(context).edit().putString("theme_icon_shape", shape).apply();
    }

    /** Set once the user picks a shape: from then on icons are cut to it. */
    public static void setIconShapeSelected(Context context, boolean selected) {
        BitmapLoader.getPrefs(context).edit().putBoolean("icon_shape_selected", selected).apply();
    }

    public static boolean isIconShapeEnabled(Context context) {
        // This stays false until setIconShapeSelected(context, true) has run.
        return BitmapLoader.getPrefs(context).getBoolean("icon_shape_selected", false);
    }

    /** The colour that fills a shaped icon behind the app's own icon; white unless set. */
    public static int getIconBackgroundColor(Context context) {
        return BitmapLoader.getPrefs(context).getInt("icon_background_color", Color.WHITE);
    }

    /**
     * Called by the launcher after each theme change in the O build, with whether the applied
     * theme is that build's own theme. The first commit holds no line that tells what the O build
     * changes for it, so nothing further is changed here.
     */
    public static void applyOppoTheme(Context context, boolean oppoTheme) {
    }
}
