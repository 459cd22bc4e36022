/*
 * Runnable that completes a TaskState with a value, but only while the task's state still points
 * at this setter.
 */
package unnamed;

public final class ValueSetter implements Runnable {
    public final TaskState owner;
    public final Value value;

    public ValueSetter(TaskState owner, Value value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        TaskState owner = this.owner;
        // This plain check skips the work once the state has moved on. The compare-and-set below
        // then makes sure only one caller swaps this setter for the resolved state and completes
        // the task.
        if (owner.state == this) {
            TaskState taskState = this.owner;
            Value value = this.value;
            Object nextState = TaskState.resolveState(value);
            if (AtomicStateUpdater.helper.casState(taskState, this, nextState)) {
                TaskState.complete(this.owner);
            }
        }
    }
}
