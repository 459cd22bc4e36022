/*
 * Closes a queue of Closeables and keeps the first failure instead of the last. close() takes
 * resources from the front of the deque and closes each one. The first exception becomes the main
 * one, and later exceptions go to the strategy along with the main one. The static default
 * strategy uses Throwable.addSuppressed through reflection when that method exists, and falls back
 * to Dispatchers.fallback otherwise.
 */
package unnamed;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.ArrayDeque;

public final class ResourceCloser implements Closeable {
    public static final CloseSuppressor defaultSuppressor;
    /**
     * When set before close, this is the failure the caller is already handling; every close error
     * is then attached to it and nothing is thrown.
     */
    public Throwable primary;
    public final ArrayDeque resources = new ArrayDeque(4);
    public final CloseSuppressor strategy;

    static {
        CloseSuppressor multiHandler = null;
        Method method = null;
        try {
            method = Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (Throwable unused) {
        }
        if (method != null) {
            multiHandler = new MultiHandler(11, method);
        }
        if (multiHandler == null) {
            multiHandler = Dispatchers.fallback;
        }
        defaultSuppressor = multiHandler;
    }

    public ResourceCloser(CloseSuppressor suppressor) {
        suppressor.getClass();
        this.strategy = suppressor;
    }

    @Override
    public final void close() {
        Throwable th = this.primary;
        while (true) {
            ArrayDeque arrayDeque = this.resources;
            if (arrayDeque.isEmpty()) {
                break;
            }
            Closeable closeable = (Closeable) arrayDeque.removeFirst();
            try {
                closeable.close();
            } catch (Throwable th2) {
                // The first close failure becomes the main one, and later ones are handed to the
                // strategy together with it.
                if (th == null) {
                    th = th2;
                } else {
                    this.strategy.closeWithSuppressed(closeable, th, th2);
                }
            }
        }
        // Rethrows only a failure that came from closing, never one already in primary. The throw
        // happens through ThrowableUtils.propagateIfPossible, then
        // ChaCha20Poly1305Serialization.throwAssertion.
        if (this.primary != null || th == null) {
            return;
        }
        ThrowableUtils.propagateIfPossible(th);
        ChaCha20Poly1305Serialization.throwAssertion(th);
    }
}
