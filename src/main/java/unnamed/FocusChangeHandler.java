/*
 * On any focus change, reads the host's current focus state and applies it back, ignoring which
 * view changed and its focus flag.
 */
package unnamed;

import android.view.View;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final FocusHost host;

    public FocusChangeHandler(final FocusHost host) {
        this.host = host;
    }

    @Override
    public final void onFocusChange(final View view, final boolean b) {
        this.host.applyFocusState(this.host.currentFocusState());
    }
}
