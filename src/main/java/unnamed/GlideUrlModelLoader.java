/*
 * Turns any URL model into a load request whose fetcher uses a timeout read from the load options.
 * When a model cache is present, equal URLs are resolved to the first instance stored, using
 * pooled cache keys.
 */
package unnamed;

import java.util.ArrayDeque;

public final class GlideUrlModelLoader implements ResourceLoader {
    public static final LoaderOption TIMEOUT = LoaderOption.create(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final ItemClickListener modelCache;

    public GlideUrlModelLoader(ItemClickListener cacheHolder) {
        this.modelCache = cacheHolder;
    }

    @Override
    public final boolean handles(Object model) {
        return true;
    }

    @Override
    public final LoadRequest buildLoadData(Object model, int i10, int i2, EncodeOptions options) {
        UrlWrapper urlWrapper2 = (UrlWrapper) model;
        ItemClickListener cacheHolder = this.modelCache;
        UrlWrapper urlWrapper3 = urlWrapper2;
        // The lookup key goes back to the shared pool, under its lock, right after get. A separate
        // key is therefore obtained for the stored entry. Without a cache, the model is used as
        // given.
        if (cacheHolder != null) {
            BoundedCache cache = (ModelKeyCache) cacheHolder.cache;
            ModelCacheKey key = ModelCacheKey.obtain(urlWrapper2);
            Object cached = cache.get(key);
            ArrayDeque arrayDeque = ModelCacheKey.keyPool;
            synchronized (arrayDeque) {
                arrayDeque.offer(key);
            }
            UrlWrapper urlWrapper4 = (UrlWrapper) cached;
            if (urlWrapper4 == null) {
                cache.put(ModelCacheKey.obtain(urlWrapper2), urlWrapper2);
                urlWrapper3 = urlWrapper2;
            } else {
                urlWrapper3 = urlWrapper4;
            }
        }
        return new LoadRequest(urlWrapper3, new UrlStreamFetcher(urlWrapper3, ((Integer) options.get(TIMEOUT)).intValue()));
    }
}
