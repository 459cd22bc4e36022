package unnamed;

import java.io.File;

/**
 * ZipFileCleaner is a simple implementation of ProgressCallback that deletes
 * the zip file named after the source file upon successful completion of
 * an operation.
 */
public final class ZipFileCleaner
implements ProgressCallback {

    public final File folder;
    public final File sourceFile;

    /**
     * Constructs a new ZipFileCleaner instance.
     *
     * @param folder the folder where the zip file should be located
     * @param sourceZipFile the file whose name, followed by ".zip", names the zip file to delete
     */
    public ZipFileCleaner(
        final File folder,
        final File sourceZipFile
    ) {
        this.folder = folder;
        sourceFile = sourceZipFile;
    }

    @Override
    public final void onError() {
        // No action on error.
    }

    @Override
    public final void onProgress(final long progress, final long length) {
        // No action on progress.
    }

    /**
     * Deletes folder/<source name>.zip only if it exists as a regular file; deletion failures are
     * ignored.
     */
    @Override
    public final void onSuc() {
        // The suffix is appended to the full name, so "a.txt" becomes "a.txt.zip".
        final String name = StringUtils2.concat(this.sourceFile.getName(), ".zip");
        final File file = new File(this.folder, name);
        if (file.isFile()) {
            final String tag = "ZipFileCleaner";
            try {
                file.delete();
            }
            catch (final Throwable t) {
            }

        }

        file.toString();
    }
}
