/* Stand-in for Cronet's internal upload steps (not served): kind 7 writes the sink's body to its output channel. */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class SinkTask implements Runnable {
    public final int kind;
    public final OutputStreamUploadSink sink;

    public SinkTask(int kind, OutputStreamUploadSink sink) {
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    public void run() {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(sink.body);
            while (buffer.hasRemaining()) {
                sink.outputChannel.write(buffer);
            }
            sink.outputStream.flush();
            sink.sinkState.set(1);
        } catch (IOException e) {
            sink.failure = e;
        }
    }
}
