/*
 * File filter accepting each file whose name begins with the base name; the test is
 * case-sensitive, so base "pack" matches "pack" and "pack_v2" but not "Pack".
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

/** Preview folders of the same pack (name starting with its base name): older versions to remove. */
public final class StalePreviewFilter implements FileFilter {
    private final String baseName;

    public StalePreviewFilter(String baseName) {
        this.baseName = baseName;
    }

    @Override
    public boolean accept(File file) {
        return file.getName().startsWith(baseName);
    }
}
