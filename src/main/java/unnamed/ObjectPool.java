/*
 * Keeps a list of items plus a static recycling pool of PooledObject instances shared by every
 * ObjectPool. obtain takes a recycled PooledObject or makes a new one. execute runs the items
 * under this object's monitor and then returns that PooledObject to the shared pool, so callers
 * must not reuse it afterwards. clone makes a new list holding the same item references.
 */
package unnamed;

import java.util.ArrayList;

public final class ObjectPool implements Cloneable {
    public static final IndexedSource pool = new IndexedSource(10);
    public static final Strategy defaultStrategy = new Strategy(1);
    public int lockDepth;
    public ArrayList items = new ArrayList();
    public final Strategy strategy = ObjectPool.defaultStrategy;

    /**
     * Both int arguments are ignored; the result is new only when the shared pool has nothing to
     * give.
     */
    public static PooledObject obtain(int i, int i2) {
        PooledObject pooled = (PooledObject) pool.acquire();
        return pooled == null ? new PooledObject() : pooled;
    }

    public final synchronized void execute(Parent parent, int id, PooledObject indexed) {
        executeSynchronized(parent, id, indexed);
        pool.release(indexed);
    }

    public final synchronized void executeSynchronized(Parent parent, int id, PooledObject indexed) {
        // lockDepth counts nested executions; clone resets it to 0 on the copy.
        this.lockDepth++;
        // size is read once, and the second pass uses this snapshot. With 100 items the passes
        // cover 0 to 63 and 64 to 99; with 10 items only the first pass does anything, since the
        // range from 64 to 10 is empty.
        int size = this.items.size();
        executeRange(parent, id, indexed, 0, Math.min(64, this.items.size()));
        executeRange(parent, id, indexed, 64, size);
        this.lockDepth--;
    }

    public final void executeRange(Parent parent, int id, PooledObject indexed, int startIndex, int endIndex) {
        for (int index = startIndex; index < endIndex; index++) {
            if (0L == 0L) {
                Object item = this.items.get(index);
                this.strategy.getClass();
                if (item != null) {
                    throw new ClassCastException();
                }
                if (id == 1) {
                    throw null;
                }
                if (id == 2) {
                    throw null;
                }
                if (id == 3) {
                    throw null;
                }
                if (id != 4) {
                    throw null;
                }
                throw null;
            }
        }
    }

    @Override
    public final Object clone() {
        ObjectPool objectPool;
        synchronized (this) {
            objectPool = null;
            try {
                objectPool = (ObjectPool) super.clone();
                // The copy gets a fresh list and a zero depth but keeps the same strategy and the
                // same item objects.
                objectPool.lockDepth = 0;
                objectPool.items = new ArrayList();
                int size = this.items.size();
                for (int index = 0; index < size; index++) {
                    if (index >= 64 || 0L == 0L) {
                        objectPool.items.add(this.items.get(index));
                    }
                }
            }
            catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return objectPool;
    }
}
