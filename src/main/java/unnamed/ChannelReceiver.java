/*
 * Implements the receiving side of a channel iterator in two steps: receiveSuspend answers whether
 * another element exists, suspending if none is ready, and receiveResult hands over the element it
 * stored. Both share the state field, which holds either a received element or one of the markers
 * NO_RECEIVE_RESULT and CHANNEL_CLOSED, so calls must alternate with receiveSuspend first. Each
 * attempt claims a cell by incrementing the channel's RECEIVERS counter, finds that cell's segment
 * and asks updateCellReceive for the outcome. Unusable cells are skipped by claiming the next
 * index. When no element is ready, this receiver is registered as the cell's waiter and the stored
 * continuation is resumed later.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelReceiver implements SuspendWaiter {
    public final ChannelCore channel;
    /**
     * Set only while a suspending receive is in progress, and cleared once an element is stored or
     * the channel is seen closed; onCancellation does nothing while it is null.
     */
    public ResumableContinuation continuation;
    /**
     * Starts as NO_RECEIVE_RESULT; after receiveSuspend it holds the received element or
     * CHANNEL_CLOSED, and receiveResult resets it.
     */
    public Object state;

    public ChannelReceiver(ChannelCore channel) {
        this.channel = channel;
        this.state = ChannelSegments.NO_RECEIVE_RESULT;
    }

    @Override
    public final void onCancellation(final SegmentBase segment, final int index) {
        // Passes the cell's segment and position to the continuation, so that cancelling the
        // suspended receive can act on that exact cell.
        final ResumableContinuation continuation = this.continuation;
        if (continuation != null) continuation.invokeOnCancellation(segment, index);
    }

    /**
     * Returns a Boolean directly when the answer is known without waiting; otherwise it returns
     * whatever the continuation's getResult gives.
     */
    public final Object receiveSuspend(final ContinuationFrame completion) {
        Object state = this.state;
        final MarkerSymbol noReceiveResult = ChannelSegments.NO_RECEIVE_RESULT;
        boolean hasNext = true;
        // An element stored by an earlier call and not yet taken by receiveResult is reported as
        // true without claiming another cell. CHANNEL_CLOSED is not kept as a final answer, so
        // closure is checked again on every call.
        if (state == noReceiveResult || state == ChannelSegments.CHANNEL_CLOSED) {
            AtomicReferenceFieldUpdater receiveSegmentUpdater = ChannelCore.RECEIVE_SEGMENT;
            final ChannelCore channel = this.channel;
            ReceiveSegment segment = (ReceiveSegment) receiveSegmentUpdater.get(channel);
            while (true) {
                // Closure is checked before every claim. With no close cause the answer is false;
                // with a cause, that cause is thrown.
                if (channel.isClosedForReceive()) {
                    this.state = ChannelSegments.CHANNEL_CLOSED;
                    final Throwable e = channel.closeCause();
                    if (e != null) {
                        final int recoveryMode = DebugFlags.mode;
                        throw sneakyThrow(e);
                    }
                    hasNext = false;
                    break;
                }
                // Every attempt takes a fresh global index and splits it into a segment id and a
                // cell position. For example, with a segment size of 32, index 70 maps to segment
                // 2, cell 6.
                final long index = ChannelCore.RECEIVERS.getAndIncrement(channel);
                final long id = index / ChannelSegments.SEGMENT_SIZE;
                final int i = (int) (index % ChannelSegments.SEGMENT_SIZE);
                ReceiveSegment lastReceiveSegment;
                if (segment.id != id) {
                    // A null from findSegment means the segment cannot be used, so the loop checks
                    // closure again and claims another index.
                    lastReceiveSegment = channel.findSegment(id, segment);
                    if (lastReceiveSegment == null) {
                        continue;
                    }
                } else {
                    lastReceiveSegment = segment;
                }
                // With a null waiter the result is an element, FAILED for a cell that cannot be
                // used, or SUSPEND_NO_WAITER, meaning the receiver must wait.
                final Object result = channel.updateCellReceive(lastReceiveSegment, i, index, null);
                final MarkerSymbol suspend = ChannelSegments.SUSPEND;
                if (result != suspend) {
                    final MarkerSymbol failed = ChannelSegments.FAILED;
                    if (result == failed) {
                        // After a failed cell, cleanPrev runs only when the senders count has
                        // already passed this index. The search then continues from this segment.
                        if (index < channel.sendersCount()) {
                            lastReceiveSegment.cleanPrev();
                        }
                        segment = lastReceiveSegment;
                        continue;
                    }
                    if (result == ChannelSegments.SUSPEND_NO_WAITER) {
                        final ResumableContinuation continuation = Continuations.getOrCreateCancellable(Intercepts.intercepted(completion));
                        waiting:
                        {
                            try {
                                this.continuation = continuation;
                                // The same cell is retried with this receiver as its waiter.
                                // SUSPEND means the receiver is now parked there, and the cell's
                                // cancellation hook is attached to the continuation.
                                Object suspendResult = channel.updateCellReceive(lastReceiveSegment, i, index, this);
                                if (suspendResult == suspend) {
                                    onCancellation(lastReceiveSegment, i);
                                } else {
                                    if (suspendResult == failed) {
                                        if (index < channel.sendersCount()) {
                                            lastReceiveSegment.cleanPrev();
                                        }
                                        // The cell became unusable during registration, so the
                                        // search restarts from the channel's current receive
                                        // segment and registers this receiver on each newly
                                        // claimed cell.
                                        ReceiveSegment lastReceiveSegment2 = (ReceiveSegment) ChannelCore.RECEIVE_SEGMENT.get(channel);
                                        while (true) {
                                            if (channel.isClosedForReceive()) {
                                                // The continuation is taken out and cleared before
                                                // it is resumed, with false or with the close cause.
                                                // break waiting then skips the resume with true.
                                                final ResumableContinuation cont = this.continuation;
                                                this.continuation = null;
                                                this.state = ChannelSegments.CHANNEL_CLOSED;
                                                final Throwable e = channel.closeCause();
                                                if (e == null) {
                                                    cont.resumeWith(Boolean.FALSE);
                                                    break waiting;
                                                }
                                                cont.resumeWith(new FailureResult(e));
                                                break waiting;
                                            }
                                            long index2 = ChannelCore.RECEIVERS.getAndIncrement(channel);
                                            long id2 = index2 / ChannelSegments.SEGMENT_SIZE;
                                            int i2 = (int) (index2 % ChannelSegments.SEGMENT_SIZE);
                                            if (lastReceiveSegment2.id != id2) {
                                                ReceiveSegment lastReceiveSegment3 = channel.findSegment(id2, lastReceiveSegment2);
                                                if (lastReceiveSegment3 == null) {
                                                    continue;
                                                }
                                                lastReceiveSegment2 = lastReceiveSegment3;
                                            }
                                            Object suspendResult2 = channel.updateCellReceive(lastReceiveSegment2, i2, index2, this);
                                            if (suspendResult2 == ChannelSegments.SUSPEND) {
                                                onCancellation(lastReceiveSegment2, i2);
                                                break waiting;
                                            }
                                            if (suspendResult2 == ChannelSegments.FAILED) {
                                                if (index2 < channel.sendersCount()) {
                                                    lastReceiveSegment2.cleanPrev();
                                                }
                                                continue;
                                            }
                                            // A waiter was just supplied, so this outcome is
                                            // treated as impossible.
                                            if (suspendResult2 == ChannelSegments.SUSPEND_NO_WAITER) {
                                                throw new IllegalStateException("unexpected");
                                            }
                                            // An element arrived. It is stored for receiveResult,
                                            // and leaving the loop falls through to resuming with
                                            // true.
                                            lastReceiveSegment2.cleanPrev();
                                            this.state = suspendResult2;
                                            this.continuation = null;
                                            break;
                                        }
                                    } else {
                                        lastReceiveSegment.cleanPrev();
                                        this.state = suspendResult;
                                        this.continuation = null;
                                    }
                                    // Reached after an element was stored by either the first or a
                                    // retried registration.
                                    continuation.resume(Boolean.TRUE, null);
                                }
                            } catch (Throwable t) {
                                // If anything above throws, the claimed continuation is released
                                // before the exception propagates.
                                continuation.releaseClaimed();
                                throw t;
                            }
                        }
                        return continuation.getResult();
                    }
                    lastReceiveSegment.cleanPrev();
                    this.state = result;
                    break;
                }
                // Reached only when updateCellReceive returns SUSPEND for a null waiter, an
                // outcome treated as impossible.
                Checks.fail("unreachable");
                return null;
            }
        }
        return hasNext;
    }

    public final Object receiveResult() {
        final Object state = this.state;
        final MarkerSymbol noReceiveResult = ChannelSegments.NO_RECEIVE_RESULT;
        // Calling this without a preceding receiveSuspend fails with the given message.
        if (state == noReceiveResult) {
            final String s = "`hasNext()` has not been invoked";
            Checks.fail(s);
            return null;
        }
        // The marker is reset before any closed-channel exception is thrown, so each stored result
        // is handed out at most once.
        this.state = noReceiveResult;
        if (state == ChannelSegments.CHANNEL_CLOSED) {
            Throwable e = channel.receiveException();
            int recoveryMode = DebugFlags.mode;
            throw sneakyThrow(e);
        }
        return state;
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so the throwable passes through unchanged and checked
        // exceptions escape without a throws clause. The RuntimeException return type lets callers
        // write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
