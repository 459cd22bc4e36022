/*
 * Both flags are volatile, so a write from the startup task is seen by readers on other threads
 * without a lock.
 */
package unnamed;

/**
 * Whether the app was installed from the Play Store (m), and whether that was checked yet (n); set
 * once at start by StartupTask case 0. Not in the first commit: written under the name its caller uses.
 */
public final class k6 {
    public static volatile boolean m;
    public static volatile boolean n;

    private k6() {
    }
}
