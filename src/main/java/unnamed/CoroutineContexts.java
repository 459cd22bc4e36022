/*
 * Holds four shared CoroutineContextHolder constants. There is one with no dispatcher and one with
 * Dispatchers.DEFAULT, and each is built once with the flag false and once with it true.
 */
package unnamed;

public abstract class CoroutineContexts {
    public static final CoroutineContextHolder EMPTY = new CoroutineContextHolder(null, false);
    public static final CoroutineContextHolder EMPTY_DETACHED = new CoroutineContextHolder(null, true);
    public static final CoroutineContextHolder DEFAULT;
    public static final CoroutineContextHolder DEFAULT_DETACHED;

    static {
        Dispatchers dispatcher = Dispatchers.DEFAULT;
        DEFAULT = new CoroutineContextHolder(dispatcher, false);
        DEFAULT_DETACHED = new CoroutineContextHolder(dispatcher, true);
    }
}
