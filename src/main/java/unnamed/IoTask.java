/*
 * A one-method interface for a transfer step that may throw IOException.
 */
package unnamed;

import java.io.IOException;

/** A step of an upload that reads or writes a stream. */
public interface IoTask {
    void runTransfer() throws IOException;
}
