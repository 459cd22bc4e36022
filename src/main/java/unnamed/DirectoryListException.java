package unnamed;

import java.io.File;

/**
 * Raised when a directory's contents cannot be listed.
 */
public final class DirectoryListException extends IOExceptionBase {
    public DirectoryListException(File dir) {
        super(dir, null, "Cannot list files in a directory");
    }
}
