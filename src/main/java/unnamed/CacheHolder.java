/*
 * Holds two shared ImageCache instances, each constructed with the argument 20.
 */
package unnamed;

public abstract class CacheHolder {
   public static final ImageCache entryCache = new ImageCache(20);
   public static final ImageCache bufferCache = new ImageCache(20);
}
