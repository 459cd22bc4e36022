/*
 * Receives a load's result for a cache key: an error or the loaded data.
 */
package unnamed;

public interface LoadCallback {
    void onError(CacheKey key, Exception exception, DataLoader loader, int source);

    void onSuccess(CacheKey key, Object data, DataLoader loader, int source, CacheKey attemptedKey);
}
