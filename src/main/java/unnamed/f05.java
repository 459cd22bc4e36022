/*
 * Closeable and flushable contract exposing an okio Timeout, plus a method taking an okio Buffer
 * and a length.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface f05 extends Closeable, Flushable {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    void close();

    @Override // java.io.Flushable
    void flush();

    okio.Timeout i();

    void C(okio.Buffer buffer, long length);
}
