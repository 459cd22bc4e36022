/*
 * Declares one callback that closes a Closeable and is also given two Throwables.
 */
package unnamed;

import java.io.Closeable;

public interface CloseSuppressor {
    void closeWithSuppressed(final Closeable p0, final Throwable p1, final Throwable p2);
}
