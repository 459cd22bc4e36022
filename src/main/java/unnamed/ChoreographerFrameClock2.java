/*
 * Frame clock that suspends a coroutine until the next Choreographer frame and then runs the given
 * callback through FrameCallbackAdapter. It is its own coroutine context element under the
 * FRAME_CLOCK key, and its fold, get, minusKey and plus methods delegate to shared helpers.
 */
package unnamed;

import android.view.Choreographer;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChoreographerFrameClock2 implements FrameClock {
    public static final ChoreographerFrameClock2 INSTANCE = new ChoreographerFrameClock2();
    public static final Choreographer choreographer;

    static {
        // Static read kept for class initialization.
        CoroutineDispatcherBase dispatcher = DispatcherHolder.dispatcher;
        // The Choreographer is obtained once, during class initialization, by blocking on the main
        // immediate dispatcher, so first use of this class waits for that dispatch to finish.
        choreographer = (Choreographer) CoroutineUtils2.runBlocking(MainDispatcherHolder.main.immediate, new ChoreographerFrameSuspend(2, null, 0));
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final Element2 get(FileEncoder fileEncoder) {
        return depressurize.get(this, fileEncoder);
    }

    @Override
    public final FileEncoder getKey() {
        return ContextKeys.FRAME_CLOCK;
    }

    @Override
    public final CoroutineContext minusKey(FileEncoder fileEncoder) {
        return depressurize.minusKey(this, fileEncoder);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return depressurize.plus(this, coroutineContext);
    }

    @Override
    public final Object awaitFrame(Function1 invokable, ContinuationImpl continuationImpl) {
        // The continuation wraps the intercepted caller; the frame callback is posted, then a
        // cancel handler holding that callback is registered, and getResult returns either the
        // suspension marker or an already available result.
        CancellableContinuationImpl continuation = new CancellableContinuationImpl(1, ContinuationUtils.intercepted(continuationImpl));
        continuation.initCancellability();
        FrameCallbackAdapter callback = new FrameCallbackAdapter(continuation, invokable);
        choreographer.postFrameCallback(callback);
        continuation.invokeOnCancellation(new CancelHandler(5, callback));
        return continuation.getResult();
    }
}
