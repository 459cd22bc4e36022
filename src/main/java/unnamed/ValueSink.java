/*
 * A string sink whose add returns a sink, so calls can be chained.
 */
package unnamed;

import java.io.IOException;

/** Takes written strings (StringWriteAdapter). Not in the first commit. */
public interface ValueSink {
    ValueSink add(String value) throws IOException;
}
