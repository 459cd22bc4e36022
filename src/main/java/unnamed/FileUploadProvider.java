/*
 * Supplies an upload body to Cronet from a file. The FileChannel is opened lazily through
 * channelProvider on the first getLength, read or rewind, and all three share it. close closes the
 * channel only if it was opened.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class FileUploadProvider extends UploadDataProvider {
    public final FileChannelProvider channelProvider;
    public final Object lock = new Object();
    public volatile FileChannel channel;

    public FileUploadProvider(FileChannelProvider channelProvider) {
        this.channelProvider = channelProvider;
    }

    public final FileChannel openChannel() throws IOException {
        // Double-checked locking on the volatile field means concurrent first callers open the
        // channel at most once, and later calls skip the lock.
        if (this.channel == null) {
            synchronized (this.lock) {
                if (this.channel == null) {
                    this.channel = this.channelProvider.open();
                }
            }
        }
        return this.channel;
    }

    @Override
    public final void close() throws IOException {
        // Reading the volatile field once keeps the null check and the close on the same
        // reference.
        FileChannel channel = this.channel;
        if (channel != null) {
            channel.close();
        }
    }

    @Override
    public final long getLength() throws IOException {
        return this.openChannel().size();
    }

    @Override
    public final void read(UploadDataSink sink, ByteBuffer buffer) throws IOException {
        if (buffer.hasRemaining()) {
            FileChannel channel = this.openChannel();

            // Reads until at least one byte arrived or the end of the file is reached
            int read;
            // A read of zero bytes is retried. Reads of 0 then 512 stop after 512 bytes, while -1
            // at the end of the file stops at once.
            for(int totalRead = 0; totalRead == 0 && (read = channel.read(buffer)) != -1; totalRead += read) {
            }

            // false tells Cronet this is not the final chunk, which is the value expected when the
            // upload has a known length.
            sink.onReadSucceeded(false);
        } else {
            ErrorLogger.reportError("Cronet passed a buffer with no bytes remaining");
        }

    }

    @Override
    public final void rewind(UploadDataSink sink) throws IOException {
        // Resets the shared position to 0, so the next read starts again from the file's first
        // byte.
        this.openChannel().position(0L);
        sink.onRewindSucceeded();
    }
}
