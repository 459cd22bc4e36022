/*
 * Kotlin file-system error for a directory whose files could not be listed, with no second file.
 */
package unnamed;

import java.io.File;

import kotlin.io.FileSystemException;

public final class DirectoryListException extends FileSystemException {
    public DirectoryListException(File dir) {
        super(dir, null, "Cannot list files in a directory");
    }
}
