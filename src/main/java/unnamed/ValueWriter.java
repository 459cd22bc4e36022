/*
 * Writes one value into a given context object and may throw IOException.
 */
package unnamed;

import java.io.IOException;

/** Writes one value into a sink given as context (StringWriteAdapter). Not in the first commit. */
public interface ValueWriter {
    void write(Object value, Object context) throws IOException;
}
