/*
 * Bridges a prefetch operation callback to a WebViewHolder that must also be a ViewPositionBase;
 * each callback casts it and throws ClassCastException otherwise.
 */
package unnamed;

import org.chromium.support_lib_boundary.PrefetchOperationCallbackBoundaryInterface;

public final class PrefetchCallbackAdapter implements PrefetchOperationCallbackBoundaryInterface {
    public final WebViewHolder callback;

    @Override
    public final void onSuccess() {
        ((ViewPositionBase) this.callback).getClass();
    }

    @Override
    public final void onFailure(int resultCode, String message, int detail) {
        WebViewHolder callback = this.callback;
        // Result code 1 builds an ErrorNotifier from the message; any other code builds an
        // ErrorNotifier2.
        if (resultCode == 1) {
            new ErrorNotifier(message);
            ((ViewPositionBase) callback).getClass();
        } else {
            new ErrorNotifier2(message);
            ((ViewPositionBase) callback).getClass();
        }
    }

    public PrefetchCallbackAdapter(WebViewHolder callback) {
        this.callback = callback;
    }
}
