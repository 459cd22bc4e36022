/*
 * One process-wide static map; the private constructor forbids instances.
 */
package unnamed;

import java.util.HashMap;

/** The widget style downloads under way: each target file's path against its address. */
public final class DownloadRegistry {
    public static final HashMap<String, String> tasks = new HashMap<>();

    private DownloadRegistry() {
    }
}
