/*
 * Copies one file into the app's external res folder and then compresses that copy to a target
 * path. call builds the destination as res/folderName/fileName under the external files directory
 * and copies sourceDir/fileName there; the completion callback runs and Unit is returned only
 * after copy and compress both return without throwing.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ResourceCopyTask implements Callable {
    public final String folderName;
    public final String fileName;
    public final Context context;
    public final File sourceDir;
    public final File targetFile;
    public final DoneCallback onDone;

    public ResourceCopyTask(Context context, String folderName, String fileName, File sourceDir, File targetFile, DoneCallback onDone) {
        this.context = context;
        this.folderName = folderName;
        this.fileName = fileName;
        this.sourceDir = sourceDir;
        this.targetFile = targetFile;
        this.onDone = onDone;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Context context = this.context;
        // getExternalFilesDir can return null when shared storage is unavailable; a null parent
        // makes the File below resolve "res" as a relative path.
        File externalFilesDir = context.getExternalFilesDir(null);
        File file = new File(externalFilesDir, "res");
        File resFile = new File(new File(file, this.folderName), this.fileName);

        File sourceFile = new File(this.sourceDir, this.fileName);
        String rootPath = Storage.rootPath;
        Storage.copy(sourceFile, resFile);
        Storage.compressFile(resFile, this.targetFile.getAbsolutePath());

        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
