/*
 * Counts the users of the dispatcher, keeping confined and unconfined users in one long, and calls
 * shutdown when the count drops to zero or below after a confined user has registered. It also
 * keeps an optional FIFO task queue, created on the first enqueue, which runNextTask drains one
 * task at a time on the calling thread.
 */
package unnamed;

public abstract class ReferenceCountedDispatcher extends CoroutineContextHolder2 {
    public static final int NONE = 0;
    public long referenceCount;
    public boolean closed = false;
    public TaskDeque taskQueue = null;

    @Override
    public final CoroutineContextHolder2 limitedParallelism(int parallelism, String name) {
        FontFileReader.checkParallelism(parallelism);
        return name != null ? new LimitedDispatcher(this, name) : this;
    }

    public abstract void shutdown();

    public abstract long timeoutNanos();

    /**
     * Example: one confined increment gives 1 and sets closed; the matching decrement brings the
     * count to 0 and triggers shutdown.
     */
    public final void decrementCounter(boolean unconfined) {
        // Unconfined references are counted in the upper 32 bits
        long count = this.referenceCount - (unconfined ? 4294967296L : 1L);
        this.referenceCount = count;
        if (count <= 0 && this.closed) {
            shutdown();
        }
    }

    public final void enqueueTask(Task2 task) {
        TaskDeque taskDeque = this.taskQueue;
        if (taskDeque == null) {
            taskDeque = new TaskDeque();
            this.taskQueue = taskDeque;
        }
        taskDeque.addLast(task);
    }

    public final void incrementCounter(boolean unconfined) {
        this.referenceCount += unconfined ? 4294967296L : 1L;
        if (!unconfined) {
            this.closed = true;
        }
    }

    /**
     * Returns false when there is no queue or it is empty; otherwise it runs exactly one task and
     * returns true.
     */
    public final boolean runNextTask() {
        Object removeFirst;
        TaskDeque taskDeque = this.taskQueue;
        if (taskDeque == null) {
            return false;
        }
        if (taskDeque.isEmpty()) {
            removeFirst = null;
        } else {
            removeFirst = taskDeque.removeFirst();
        }
        Task2 task = (Task2) removeFirst;
        if (task != null) {
            task.run();
            return true;
        }
        return false;
    }
}
