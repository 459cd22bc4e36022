package unnamed;

import android.content.Context;

/**
 * Builds an ImageRequestManager from Glide, two listeners and a context.
 */
public interface ImageRequestFactory {
    ImageRequestManager buildRequest(com.bumptech.glide.Glide glide, ItemListener itemListener, CompletionListener completionListener, Context context);
}
