package unnamed;

import android.content.Context;

/** Switches of the launcher's optional features; the custom icon colours are on. */
public final class FeatureFlags {
    private static final FeatureFlags sInstance = new FeatureFlags();

    /** Whether custom icon colours may be applied. */
    public boolean isEnabled = true;

    public static FeatureFlags get(Context context) {
        return sInstance;
    }
}
