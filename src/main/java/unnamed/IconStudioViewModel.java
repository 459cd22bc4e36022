/*
 * Keeps an observable list of the icon files in icon_studio/<folderName> under the app's external
 * files directory. The constructor fills the list once and, if the folder already exists, starts a
 * DirectoryObserver whose PathCallback targets the same path; onCleared stops that observer.
 * loadIcons rebuilds the whole list from disk on each call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.FileObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class IconStudioViewModel extends AppViewModel {

    public final TaggedHolder storage;
    public final ObserverList iconFiles;
    public final DirectoryObserver folderObserver;

    public IconStudioViewModel(Application application, String folderName) {
        super(application);
        this.storage = new TaggedHolder(application);
        this.iconFiles = new ObserverList();

        // The list is filled before the observer starts, so its first value does not wait for a
        // file event.
        loadIcons(application.getExternalFilesDir(null) + "/icon_studio/" + folderName);

        Context context = this.appContext;
        // The observer's path is rebuilt from appContext.
        String folderPath = context.getExternalFilesDir(null) + "/icon_studio/" + folderName;

        PathCallback listener = new PathCallback(1, this, folderPath);

        File folder = new File(folderPath);
        DirectoryObserver observer = null;
        // A folder created after construction is not watched, and folderObserver stays null.
        if (folder.exists()) {
            String path = folder.getAbsolutePath();
            observer = new DirectoryObserver(1, listener, path);
            observer.startWatching();
        }
        this.folderObserver = observer;
    }


    public final void loadIcons(String folderPath) {
        File folder = new File(folderPath);
        // Stays empty when the folder is missing or is not a directory, or when listFiles returns
        // null on an I/O error.
        Object items = EmptyList.INSTANCE;
        if (folder.exists() && folder.isDirectory()) {
            // Keeps only the files that FileTypeFilter(1) accepts, in the order listFiles returns
            // them, which is not guaranteed to be sorted.
            File[] filesArray = folder.listFiles(new FileTypeFilter(1));
            if (filesArray != null) {
                ArrayList<OptionsItem> list = new ArrayList<>(filesArray.length);
                items = list;

                for (File file : filesArray) {
                    String fileName = file.getName();
                    // Each entry is the bare file name with 0 as its second value.
                    list.add(new OptionsItem(Objects.requireNonNull(fileName), 0));
                }
            }
        }

        this.iconFiles.setValue(items);
    }

    @Override
    public final void onCleared() {
        FileObserver observer = this.folderObserver;
        // Null when the folder was absent at construction, so there is nothing to stop.
        if (observer != null) {
            observer.stopWatching();
        }
    }
}
