/*
 * View-bound load target whose ready and failure callbacks do nothing, so loads complete without
 * changing the view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ImageTarget3 extends ViewLoadTarget {
    public ImageTarget3(View view) {
        super(view);
    }

    @Override
    public final void onResourceReady(Object resource) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }
}
