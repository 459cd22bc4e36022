/*
 * Copies one style file out of a theme pack folder to a fixed target path. ConfigWidgetTask is
 * invoked only after that copy succeeds, so widgets are told about a file only once it is in
 * place. The parent folders are created first so the copy can land where no folder exists yet, and
 * an existing target file is overwritten.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * A widget style that the theme pack holds itself (fileName inside packFolder): copied to its
 * place in the launcher's res folder (target), then the widgets are told (ConfigWidgetTask).
 */
public final class ConfigCopyTask implements Runnable {
    public final Context context;
    public final String type;
    public final String fileName;
    public final File packFolder;
    public final File target;
    public final ConfigWidgetTask onDone;

    public ConfigCopyTask(Context context, String type, String fileName, File packFolder, File target, ConfigWidgetTask onDone) {
        this.context = context;
        this.type = type;
        this.fileName = fileName;
        this.packFolder = packFolder;
        this.target = target;
        this.onDone = onDone;
    }

    @Override
    public void run() {
        try {
            // mkdirs reports false when the folders already exist; its result is ignored and the
            // copy alone decides success.
            target.getParentFile().mkdirs();
            Files.copy(new File(packFolder, fileName).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // On failure the trace is printed and run returns before onDone, so no event is
            // posted.
            e.printStackTrace();
            return;
        }
        onDone.invoke();
    }
}
