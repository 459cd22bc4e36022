/*
 * Receives the outcome of an image load: either a failure with its error or the loaded resource.
 */
package unnamed;

public interface ImageLoadCallback {
    void onLoadFailed(LoadError loadError);

    void onResourceReady(Object obj);
}
