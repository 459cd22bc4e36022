/*
 * Wraps a DiskLruStore on the given directory, using the system file system. Entries are keyed by
 * the hex digest of a request's URL, and close and flush pass straight to the store.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public final class DiskCache implements Closeable, Flushable {
    public final DiskLruStore cache;

    public DiskCache(File file) {
        this.cache = new DiskLruStore(file, DiskFileSystem.SYSTEM);
    }

    public final void remove(CacheRequest request) throws IOException, NoSuchAlgorithmException {
        DiskLruStore store = this.cache;
        String key = HexUtils.digestHex(request.url);
        // All the steps run under the store's monitor, so initialisation, the closed check and the
        // lookup see one consistent entry map. An invalid key throws before any entry is touched.
        synchronized (store) {
            store.initialize();
            store.checkNotClosed();
            DiskLruStore.validateKey(key);
            DiskEntry entry = (DiskEntry) store.entries.get(key);
            if (entry != null) {
                store.removeEntry(entry);
                // 10 MiB
                if (store.size <= 10485760) {
                    store.trimFailed = false;
                }
            }
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.cache.close();
    }

    public final synchronized void noteAccess() {
    }

    @Override // java.io.Flushable
    public final void flush() throws IOException {
        this.cache.flush();
    }
}
