package unnamed;

/** The app picker's settings, as the app that opens it hands them over. */
public final class SelectAppsConfig {
}
