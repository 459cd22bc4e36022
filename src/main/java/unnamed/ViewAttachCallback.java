/*
 * Callback pair for a view being attached and detached.
 */
package unnamed;

import android.view.View;

public interface ViewAttachCallback {
    void onViewAttached(View view);

    void onViewDetached(View view);
}
