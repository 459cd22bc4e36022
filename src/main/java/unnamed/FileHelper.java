/*
 * Static helpers that mostly delegate elsewhere. Only the stream loop and the naming of the unpack
 * folder live here.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** File steps of the resource cache: copy a stream, unpack NAME.zip into NAME beside it, read a text, delete a tree. */
public final class FileHelper {
    private FileHelper() {
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        // Both streams are closed on return or on failure, so callers hand over ownership of them.
        try (InputStream input = in; OutputStream output = out) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
        }
    }

    public static void unzip(File zip) throws IOException {
        String name = zip.getName();
        // A trailing .zip is dropped from the folder name, so themes.zip unpacks into a themes
        // folder beside it. A name without that suffix is used unchanged.
        File dir = new File(zip.getParentFile(), name.endsWith(".zip") ? name.substring(0, name.length() - 4) : name);
        PreviewDownloadTask.unzip(new FileInputStream(zip), dir);
    }

    public static String readText(File file) throws IOException {
        // Reads the whole file into memory at once and decodes it as UTF-8.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static void deleteRecursively(File file) {
        SharedUtils.deleteRecursively(file);
    }
}
