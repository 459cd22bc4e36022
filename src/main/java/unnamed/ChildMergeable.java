package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ChildMergeable extends ThreadLocalElement {
    /**
     * Returns a copy of this element for a child context.
     */
    public ChildMergeable copyForChild();
    /**
     * Combines this element with the child's element into the child's context.
     */
    public CoroutineContext mergeForChild(Element2 child);
}
