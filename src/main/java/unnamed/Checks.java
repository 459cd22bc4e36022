package unnamed;

import android.text.TextUtils;

/**
 * The icon shape names that themes and the preferences store, read back as shapes.
 */
public final class Checks {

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
        String key = name.trim().toLowerCase(java.util.Locale.ROOT);
        for (IconShape shape : IconShape.values()) {
            if (shape != IconShape.UNKNOWN && shape.shapeName.equals(key)) {
                return shape;
            }
        }
        return IconShape.UNKNOWN;
    }
}
