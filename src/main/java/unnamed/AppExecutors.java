/*
 * Shares one cached thread pool that makes threads on demand and reuses idle ones.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The background executor of the request helpers' downloads. */
public final class AppExecutors {
    public static final Executor background = Executors.newCachedThreadPool();

    private AppExecutors() {
    }
}
