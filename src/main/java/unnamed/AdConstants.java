/*
 * Mutable static integers read by the ad code; each one starts at 0.
 */
package unnamed;

/** Log levels of the ad code, read where it traces a step. */
public final class AdConstants {
    public static final int DEFAULT_VALUE = 0;
    public static int logLevel = 0;
    public static int debugLevel = 0;
    public static int classInitValue = 0;

    private AdConstants() {
    }
}
