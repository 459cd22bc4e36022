/*
 * Two process-wide raw HashMaps with no locking of their own; callers that use them from several
 * threads must coordinate that themselves.
 */
package unnamed;

import java.util.HashMap;

/** Downloads under way: file downloads' callbacks and the views waiting for a preview, by URL. */
public final class RequestRegistry {
    public static final HashMap pendingDownloads = new HashMap();
    public static final HashMap pendingPreviews = new HashMap();

    private RequestRegistry() {
    }
}
