/*
 * Extends Kotlin's Continuation with dispatch, failure handling, an active check, and paired
 * session create and release calls.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface AsyncCallbackRegistry extends Continuation {
    void dispatch(Object value);

    boolean handleFailure(Throwable th);

    boolean isActive();

    SessionToken createSession(Object obj, SuspendFunction3 function3);

    void releaseSession(Object obj, SuspendFunction3 function3);
}
