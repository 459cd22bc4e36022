package unnamed;

/** Companion of {@link com.android.customization.picker.data.config.LayoutGravity}; it holds nothing. */
public final class LayoutGravityCompanion {
}
