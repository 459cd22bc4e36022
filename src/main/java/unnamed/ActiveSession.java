/*
 * Exposes a static, mutable slot for one shared instance of this Glide RequestOptions subclass.
 */
package unnamed;

import com.bumptech.glide.request.RequestOptions;

public class ActiveSession extends RequestOptions {
    public static ActiveSession current;
}
