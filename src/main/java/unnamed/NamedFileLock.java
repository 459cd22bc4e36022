/*
 * Serializes use of a named resource within the process and, optionally, across processes. Every
 * instance built with the same name shares one ReentrantLock from a static map. A blocking acquire
 * also opens name.lck in the given directory and locks it through a FileChannel. Calls to acquire
 * and release are paired on one thread; release closes the channel, which drops the file lock, and
 * then unlocks the shared lock.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Pairs a {@link java.util.concurrent.locks.Lock} shared per name with an optional
 * {@link java.nio.channels.FileLock}.
 */
public final class NamedFileLock {
    /**
     * Raw map from name to its shared Lock, guarded by synchronizing on the map itself.
     */
    public static final HashMap locks = new HashMap();

    public final boolean exclusive;
    public final File lockFile;
    public final Lock lock;

    public FileChannel channel = null;

    public NamedFileLock(String name, File dir, boolean exclusive) {
        this.exclusive = exclusive;
        // When dir is null, lockFile stays null, and a blocking acquire then holds only the
        // in-process lock.
        lockFile = dir != null ? new File(dir, name.concat(".lck")) : null;

        Lock lock;
        // The lookup and the insert run under one monitor, so two instances created at the same
        // time for a new name end up with the same lock.
        synchronized (locks) {
            lock = (Lock) locks.get(name);
            if (lock == null) {
                lock = new ReentrantLock();
                locks.put(name, lock);
            }
        }

        this.lock = lock;
    }

    // Acquires instance lock anyway and always succeeds.
    public final void acquire(boolean block) {
        // The in-process lock is taken before the file is touched. When block is false, or when
        // any IOException occurs, channel is left null and only that lock is held.
        lock.lock();
        if (block) {
            File lockFile = this.lockFile;
            try {
                if (lockFile == null) {
                    throw new IOException("No lock directory was provided.");
                }
                File parentFile = lockFile.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }

                FileChannel channel = (new FileOutputStream(lockFile)).getChannel();
                channel.lock();
                this.channel = channel;
                return;
            } catch (IOException io) {
                this.channel = null;
            }
        }

    }

    public final void release() {
        try {
            AbstractInterruptibleChannel c = channel;
            if (c != null) c.close();
        } catch (IOException ignored) {
        }

        // The lock is released even when close fails; a thread that never acquired it gets
        // IllegalMonitorStateException from ReentrantLock.
        lock.unlock();
    }
}
