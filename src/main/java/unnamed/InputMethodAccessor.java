/*
 * Subclasses supply each of the three InputMethodManager lookups; the class itself keeps no state
 * and has no fallback.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Reads state from an InputMethodManager.
 */
public abstract class InputMethodAccessor {

    public abstract boolean isActive(InputMethodManager imm);

    public abstract Object getInputConnection(InputMethodManager imm);

    public abstract View getServedView(InputMethodManager imm);

}
