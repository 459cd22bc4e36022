/*
 * Supplies an error handler shaped like the one Kotlin's copyRecursively takes. It never returns
 * an OnErrorAction, so the first copy error aborts the copy as an unchecked exception wrapping the
 * IOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import kotlin.io.OnErrorAction;
import kotlin.jvm.functions.Function2;

/** What a recursive copy does with a file it can't copy: by default it fails with that error. */
public final class FileFilters {
    public static final Function2<File, IOException, OnErrorAction> defaultFilter = (file, error) -> {
        throw new RuntimeException(error);
    };

    private FileFilters() {
    }
}
