/*
 * Routes a back-invoked callback by type: 0 calls onBackPressed on a PopupHolder, and any other
 * value calls onBackInvoked on a BackInvokedTarget, so data must match the type.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final int type;
    public final Object data;

    public BackInvokedCallbackAdapter(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final void onBackInvoked() {
        switch (type) {
            case 0 -> ((PopupHolder) data).onBackPressed();
            default -> ((BackInvokedTarget) data).onBackInvoked();
        }
    }
}
