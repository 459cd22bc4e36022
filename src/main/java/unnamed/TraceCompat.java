/*
 * Forwards calls to android.os.Trace. An async section is closed only by endAsyncTrace with the
 * same name and cookie passed to beginAsyncTrace, which lets overlapping sections be told apart.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceCompat {
    public static void beginAsyncTrace(int cookie, String sectionName) {
        Trace.beginAsyncSection(sectionName, cookie);
    }

    public static void endAsyncTrace(int cookie, String sectionName) {
        Trace.endAsyncSection(sectionName, cookie);
    }

    public static boolean isTracing() {
        return Trace.isEnabled();
    }
}
