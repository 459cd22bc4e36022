package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

/** The recommended apps last loaded, and the files kept for them under the cache's zmob_cache folder. */
public final class RecommendStore {
    public static final ArrayList items = new ArrayList();

    private RecommendStore() {
    }

    /** The folder of one app's files: <cache>/zmob_cache/<id>; null without a cache folder. */
    public static File getFolder(Context context, String id) {
        String cacheDir = StorageUtils.getCacheDir(context);
        if (TextUtils.isEmpty(cacheDir) || TextUtils.isEmpty(id)) {
            return null;
        }
        return new File(new File(cacheDir, "zmob_cache"), id);
    }

    /** The app's downloaded big media (big_resource.png, .gif or a video), or null when none is kept. */
    public static File getMediaFile(Context context, String id) {
        File folder = getFolder(context, id);
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith("big_resource")) {
                    return file;
                }
            }
        }
        return null;
    }
}
