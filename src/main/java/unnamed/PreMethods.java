/*
 * String constants to match against an option's pre_method text, one per wallpaper colour role.
 * The private constructor keeps the class from being instantiated elsewhere.
 */
package unnamed;

/**
 * The pre_method values of an icon colour option (IconColorOptionBean) that fit its colours to the
 * wallpaper's primary, secondary or tertiary colour; such an option's tile shows the auto-fit icon.
 */
public final class PreMethods {
    public static final String AUTO_FIT_PRIMARY = "auto_fit_primary";
    public static final String AUTO_FIT_SECONDARY = "auto_fit_secondary";
    public static final String AUTO_FIT_TERTIARY = "auto_fit_tertiary";

    private PreMethods() {
    }
}
