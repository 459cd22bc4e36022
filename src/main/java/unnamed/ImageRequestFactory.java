/*
 * One-method factory that builds a Glide RequestManager from a Glide instance, a lifecycle, a
 * request-manager tree node and a Context.
 */
package unnamed;

import android.content.Context;

public interface ImageRequestFactory {
    com.bumptech.glide.RequestManager buildRequest(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle itemListener, com.bumptech.glide.manager.RequestManagerTreeNode completionListener, Context context);
}
