/*
 * A coroutine context element that exposes one value through getValue.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ValueProvider2 extends CoroutineContext.Element {
    Object getValue();
}
