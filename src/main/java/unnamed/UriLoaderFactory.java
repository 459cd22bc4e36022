/*
 * Claims media-store URIs on API 29 and later. For each URI it pairs a cache key built from that
 * URI with a MediaStoreFetcher, which receives both delegate loaders, the two size arguments, the
 * options and the data class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class UriLoaderFactory implements DataLoader {
    public final Context appContext;
    public final Class dataClass;
    public final DataLoader fileLoader;
    public final DataLoader streamLoader;

    public UriLoaderFactory(Context context, DataLoader dataLoader, DataLoader dataLoader2, Class cls) {
        // Holding the application context keeps the factory from retaining the caller's activity
        // or service context.
        this.appContext = context.getApplicationContext();
        this.fileLoader = dataLoader;
        this.streamLoader = dataLoader2;
        this.dataClass = cls;
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        return Build.VERSION.SDK_INT >= 29 && BackgroundTasks.isMediaUri(uri);
    }

    @Override
    public final LoadResult buildLoadData(Object obj, int i, int i2, LoadOptions loadOptions) {
        Uri uri = (Uri) obj;
        return new LoadResult(new CacheKey(uri), new MediaStoreFetcher(this.appContext, this.fileLoader, this.streamLoader, uri, i, i2, loadOptions, this.dataClass));
    }
}
