/*
 * A static final int, so Java inlines 1 into every class that reads it.
 */
package unnamed;

/** The app picker's fixed values: the version of its settings. */
public final class SelectAppsConstants {
    public static final int value = 1;

    private SelectAppsConstants() {
    }
}
