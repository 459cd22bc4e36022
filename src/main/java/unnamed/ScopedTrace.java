/*
 * Static helper that starts a platform trace section; each begin must be paired with
 * Trace.endSection on the same thread to close it.
 */
package unnamed;

import android.os.Trace;

/** Opens a trace section that the caller closes with Trace.endSection (TaskRunnable4 case 20). Not in the first commit. */
public final class ScopedTrace {
    private ScopedTrace() {
    }

    public static void begin(String name) {
        // Trace section names are limited to 127 characters.
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }
}
