/*
 * Holds a single shared StateBase instance, created once during class initialization.
 */
package unnamed;

public final class SharedInstance2
    extends StateBase {
    public static final SharedInstance2 INSTANCE;
    static {
        SharedInstance2 sharedinstance2 = new SharedInstance2();
        INSTANCE = sharedinstance2;
    }
}
