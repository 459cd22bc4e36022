/*
 * Disposable handle that can accept a throwable and expose its parent Job.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public interface ThrowableFilter extends DisposableHandle {
    boolean accepts(Throwable exception);

    Job getParent();
}
