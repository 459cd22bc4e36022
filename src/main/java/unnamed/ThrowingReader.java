/*
 * A Reader whose read and close both throw AssertionError, so any read or close on it fails at
 * once.
 */
package unnamed;

import java.io.Reader;

public final class ThrowingReader extends Reader {
    @Override // java.io.Reader
    public final void close() {
        throw new AssertionError();
    }

    @Override // java.io.Reader
    public final int read(char[] buffer, int offset, int length) {
        throw new AssertionError();
    }
}
