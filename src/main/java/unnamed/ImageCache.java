/*
 * A shared, thread-safe map of download listeners keyed by image URL; the class only holds that
 * map.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The screens waiting on an image download, by the image's URL, told of its progress. */
public final class ImageCache {
    public static final Map<String, ActivityRef> listeners = new ConcurrentHashMap<>();

    private ImageCache() {
    }
}
