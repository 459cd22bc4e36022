/* Stand-in for Cronet's internal upload sink over an HttpURLConnection (Cronet's internals are not served): the
 * connection's output is opened once (MultiCallbackAdapter.runTransfer), then SinkTasks write the body to it. */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class OutputStreamUploadSink {
    /** The request's progress: 10 while connecting, 12 once connected. */
    public static final class Request {
        public int state;
    }

    public final Request request = new Request();
    public final HttpURLConnection connection;
    public final Executor executor;
    public final byte[] body;
    /** 0 while a read is pending, 1 once the body is written. */
    public final AtomicInteger sinkState = new AtomicInteger();
    public OutputStream outputStream;
    public WritableByteChannel outputChannel;
    public IOException failure;

    public OutputStreamUploadSink(HttpURLConnection connection, Executor executor, byte[] body) {
        this.connection = connection;
        this.executor = executor;
        this.body = body;
    }

    public void execute(Runnable task, String name) {
        executor.execute(task);
    }
}
