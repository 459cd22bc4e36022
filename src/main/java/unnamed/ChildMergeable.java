/*
 * A coroutine thread-context element that can copy itself for a child coroutine and merge itself
 * with a child's element into a new context.
 */
package unnamed;

import kotlinx.coroutines.ThreadContextElement;
import kotlin.coroutines.CoroutineContext;

public interface ChildMergeable extends ThreadContextElement {
    public ChildMergeable copyForChild();
    public CoroutineContext mergeForChild(CoroutineContext.Element child);
}
