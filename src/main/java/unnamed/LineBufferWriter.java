/*
 * Collects written characters into a line buffer and empties it at each newline and on flush or
 * close. write appends every character except '\n'; a newline is never stored and instead triggers
 * flushLine. flushLine does nothing on an empty buffer. Other characters, '\r' included, are kept
 * as written.
 */
package unnamed;

import java.io.Writer;

public final class LineBufferWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        flushLine();
    }

    @Override // java.io.Flushable
    public final void flush() {
        flushLine();
    }

    public final void flushLine() {
        StringBuilder sb = this.buffer;
        if (sb.length() > 0) {
            sb.toString();
            sb.delete(0, sb.length());
        }
    }

    @Override // java.io.Writer
    public final void write(char[] chars, int offset, int count) {
        for (int index = 0; index < count; index++) {
            char c = chars[offset + index];
            if (c == '\n') {
                flushLine();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
