/*
 * Abstract factory for a Task built from an error code, a limit and an exception.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public abstract class TaskFactory {
    public abstract Task createTask(int errorCode, long limit, Exception result);
}
