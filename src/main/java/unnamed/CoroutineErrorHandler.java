/*
 * Coroutine context element stored under the key passed in and acting as that context's exception
 * handler; each instance carries a fixed integer index set at construction.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int index;

    /**
     * Passing CoroutineExceptionHandler.Key lets kotlinx.coroutines find this element as the
     * handler.
     */
    public CoroutineErrorHandler(CoroutineContext.Key key, int index) {
        super(key);
        this.index = index;
    }

    private final void logFailure(CoroutineContext context, Throwable e) {}

    private final void reportFailure(CoroutineContext context, Throwable e) {}

    @Override
    public final void handleException(CoroutineContext context, Throwable e) {
        int index = this.index;
    }
}
