/*
 * A LiveData that bumps a counter and runs a supplied action each time it gains active observers;
 * values computed elsewhere reach the observers through publish.
 */
package unnamed;

import androidx.lifecycle.LiveData;

/**
 * A live value that counts its active observers and runs an action when the first one comes
 * (ExecutorCallbackBundle's receiver: TaskRunnable4 case 11, DelayedRunnable case 12). Not in the
 * first commit: written from those callers.
 */
public final class TaskCounter extends LiveData<Object> {
    public int count;
    private final Runnable onFirstActive;

    public TaskCounter(Runnable onFirstActive) {
        this.onFirstActive = onFirstActive;
    }

    @Override
    protected void onActive() {
        // LiveData calls onActive when the count of active observers goes from none to some, so
        // count rises and the action runs once per such change, not once per observer.
        count++;
        onFirstActive.run();
    }

    @Override
    protected void onInactive() {
        // Called when the last active observer goes away, undoing the increment made in onActive.
        count--;
    }

    /** Hands a computed value to the observers, from any thread. */
    public void publish(Object value) {
        // postValue hands the value to the main thread; if several posts arrive before it runs,
        // observers see only the last one.
        postValue(value);
    }
}
