/*
 * Wraps a StreamSink so that each write, flush and close runs inside a window of the
 * WatchdogTimeout: enter is called before the delegate call and exit after it. An exit that
 * returns true turns the outcome into the exception built by newTimeoutException. write splits a
 * request into chunks that end on segment boundaries, so each chunk gets its own window. Checked
 * exceptions from any path leave through sneakyThrow, since the Sink methods declare none.
 */
package unnamed;

import java.io.IOException;

public final class AsyncTimeoutSink implements Sink {
    public final WatchdogTimeout timeout;
    public final StreamSink sink;

    public AsyncTimeoutSink(WatchdogTimeout timeout, StreamSink sink) {
        this.timeout = timeout;
        this.sink = sink;
    }

    @Override
    public final void write(SegmentBuffer source, long byteCount) {
        try {
            // byteCount is checked against source.size, with offset 0, before any byte is sent.
            Checks.checkOffsetAndCount(source.size, 0L, byteCount);

            while (true) {
                if (byteCount <= 0L) {
                    return;
                }

                // Count how many bytes to write. This loop guarantees we split on a segment boundary.
                long toWrite = 0L;
                // Whole segments from the head are added until the total reaches 65,536 or covers
                // byteCount, so a chunk can pass 65,536 by less than its last segment. Example:
                // with 8,192-byte segments and byteCount 100,000, the first chunk is 65,536 and
                // the second is 34,464, capped by the break.
                for (BufferSegment s = source.head, end; toWrite < 65_536L; s = end) {
                    int segmentSize = s.limit - s.pos;
                    toWrite += segmentSize;
                    if (toWrite >= byteCount) {
                        toWrite = byteCount;
                        break;
                    }

                    end = s.next;
                    // Reaching here means toWrite is still below byteCount, which is at most
                    // source.size, so another segment must follow.
                    assert end != null;
                }

                this.timeout.enter();
                try {
                    try {
                        this.sink.write(source, toWrite);
                    } catch (Exception e) {
                        // The sink may throw IOException without declaring it.
                        if (!(e instanceof IOException)) {
                            throw e;
                        }
                        // An IOException becomes the cause of a timeout exception only when exit
                        // reports that the window expired; otherwise it is rethrown as is.
                        throw this.timeout.exit() ? this.timeout.newTimeoutException((IOException) e) : e;
                    }
                } catch (Throwable e) {
                    // Runs for any throwable leaving the inner block, so the enter above is
                    // matched by an exit on failure paths as well.
                    this.timeout.exit();
                    throw e;
                }
                // A call that returned normally still fails if exit reports the deadline passed
                // while it ran; that timeout exception has no cause.
                if (this.timeout.exit()) {
                    throw this.timeout.newTimeoutException(null);
                }
                // The loop ends when byteCount reaches zero; a byteCount of zero writes nothing
                // and never enters the timeout.
                byteCount -= toWrite;
            }
        } catch (Throwable t) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this path ends.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void close() {
        // close uses the same enter, call, exit pattern as each write chunk, applied once; flush
        // below does the same.
        try {
            this.timeout.enter();
            try {
                try {
                    this.sink.close();
                } catch (Exception e) {
                    // The sink may throw IOException without declaring it.
                    if (!(e instanceof IOException)) {
                        throw e;
                    }
                    throw this.timeout.exit() ? this.timeout.newTimeoutException((IOException) e) : e;
                }
            } catch (Throwable e) {
                this.timeout.exit();
                throw e;
            }
            if (this.timeout.exit()) {
                throw this.timeout.newTimeoutException(null);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void flush() {
        try {
            this.timeout.enter();
            try {
                try {
                    this.sink.flush();
                } catch (Exception e) {
                    // The sink may throw IOException without declaring it.
                    if (!(e instanceof IOException)) {
                        throw e;
                    }
                    throw this.timeout.exit() ? this.timeout.newTimeoutException((IOException) e) : e;
                }
            } catch (Throwable e) {
                this.timeout.exit();
                throw e;
            }
            if (this.timeout.exit()) {
                throw this.timeout.newTimeoutException(null);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final Timeout2 timeout() {
        // Callers get the same object that enter and exit use around the wrapped calls.
        return this.timeout;
    }

    @Override
    public final String toString() {
        return "AsyncTimeout.sink(" + this.sink + ")";
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable passes through unwrapped.
        throw (T) thrown;
    }
}
