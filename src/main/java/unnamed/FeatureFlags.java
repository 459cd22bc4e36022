/*
 * A single instance is created eagerly and shared by the whole process. get ignores its Context
 * and always returns that instance, and its switches are plain mutable fields.
 */
package unnamed;

import android.content.Context;

/** Switches of the launcher's optional features; the custom icon colours are on. */
public final class FeatureFlags {
    private static final FeatureFlags sInstance = new FeatureFlags();

    /** Whether custom icon colours may be applied. */
    public boolean isEnabled = true;

    /** Whether a chosen wallpaper opens in the cropper (else in the set screen); off. */
    public static boolean useCropper;

    public static FeatureFlags get(Context context) {
        return sInstance;
    }
}
