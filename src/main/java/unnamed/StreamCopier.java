/*
 * Copies all of an input stream to an output stream in 8 KB chunks and returns the byte count; it
 * neither flushes nor closes either stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.functions.Function2;

/** Copies a stream, telling the listener (when given) the bytes copied so far and the total after each chunk. */
public final class StreamCopier {
    private StreamCopier() {
    }

    public static long copy(InputStream in, OutputStream out, long total, Function2 listener) throws IOException {
        byte[] buffer = new byte[8192];
        long copied = 0;
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            copied += read;
            if (listener != null) {
                // Gets the running count and the caller's total as boxed Longs after every chunk;
                // total is only passed through, so for 20000 bytes read in full chunks the
                // listener sees 8192, 16384, 20000.
                listener.invoke(copied, total);
            }
        }
        return copied;
    }
}
