/*
 * On a thread's first get(), creates an object holding that thread's CPU time in milliseconds and
 * registers it, keyed by that thread, in a shared weak map.
 */
package unnamed;

import android.os.SystemClock;

import java.util.WeakHashMap;

public final class ThreadTimeLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        Object obj = dramerex.ed3.a;
        dramerex.dd3 threadTimeSnapshot = new dramerex.dd3(null, SystemClock.currentThreadTimeMillis(), null);
        Thread currentThread = Thread.currentThread();
        WeakHashMap weakHashMap = dramerex.ed3.a;
        // A lock is needed because several threads may register at the same time and WeakHashMap
        // is not synchronized.
        synchronized (weakHashMap) {
            weakHashMap.put(currentThread, threadTimeSnapshot);
        }
        return threadTimeSnapshot;
    }
}
