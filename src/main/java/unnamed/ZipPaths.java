/*
 * Compares canonical paths, so ../ segments and symbolic links are resolved before the check.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Guards the unpacking of a downloaded zip: an entry may only land inside the folder it is
 * unpacked to.
 */
public final class ZipPaths {
    private ZipPaths() {
    }

    /** Throws a SecurityException when target lies outside directory (an entry such as ../x). */
    public static void checkInsideDirectory(File target, String directory) {
        try {
            String dir = new File(directory).getCanonicalPath();
            String path = target.getCanonicalPath();
            // The folder itself passes. The added separator keeps /data/out from accepting
            // /data/outside.
            if (!path.equals(dir) && !path.startsWith(dir + File.separator)) {
                throw new SecurityException("Zip entry outside of " + directory + ": " + target);
            }
        } catch (IOException e) {
            // A path that cannot be resolved is treated like one outside.
            throw new SecurityException(e);
        }
    }
}
