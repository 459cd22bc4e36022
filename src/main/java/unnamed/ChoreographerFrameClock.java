package unnamed;

import android.view.Choreographer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Frame clock that posts {@link Choreographer} frame callbacks on an externally provided
 * {@link Choreographer}.
 */
public final class ChoreographerFrameClock implements FrameClock {
    public final Choreographer choreographer;
    public final ChoreographerFrameState frameState;

    public ChoreographerFrameClock(Choreographer choreographer, ChoreographerFrameState frameState) {
        this.choreographer = choreographer;
        this.frameState = frameState;
    }

    /**
     * Suspends until the next frame posted through {@link Choreographer#postFrameCallback}.
     *
     * @param onFrame A function that takes the frame time.
     * @return The result of {@code onFrame}, or the suspension marker.
     */
    @Override
    public final Object withFrameNanos(UnaryFunction onFrame, SuspendContinuation continuation) {
        ChoreographerFrameState frameState = this.frameState;
        // The continuation is intercepted so the frame callback resumes it on its own dispatcher.
        CancellableResume co = new CancellableResume(1, ContinuationUtils.intercepted(continuation));
        co.initCancellability();
        FrameResumeCallback callback = new FrameResumeCallback(co, this, onFrame);
        // Sharing the frame state's choreographer lets many waiters ride one posted frame
        // callback.
        if (Intrinsics.areEqual(frameState.choreographer, choreographer)) {
            // Same choreographer as the frame state: queue the callback with its pending ones.
            synchronized (frameState.lock) {
                frameState.pendingCallbacks.add(callback);
                // Only the first waiter since the last dispatch posts a frame callback; later ones
                // just join the list.
                if (!frameState.frameScheduled) {
                    frameState.frameScheduled = true;
                    frameState.choreographer.postFrameCallback(frameState.dispatchCallback);
                }
            }
            // On cancellation the callback has to leave the shared pending list, not the
            // choreographer queue.
            co.invokeOnCancellation(new DispatcherCancelHandler(2, frameState, callback));
        } else {
            // A different choreographer gets its own frame callback, removed directly on
            // cancellation.
            choreographer.postFrameCallback(callback);
            co.invokeOnCancellation(new ClockCancelHandler(2, this, callback));
        }
        // Either the result of onFrame, if already resumed, or the suspension marker.
        return co.getResult();
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        // A single element folds as itself: operation(initial, this).
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ContextElementDefaults.get(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return FrameClockKeys.key;
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        return ContextElementDefaults.minusKey(this, key);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return ContextElementDefaults.plus(this, context);
    }
}
