/*
 * Shows the soft keyboard only after layout. showKeyboard sets a flag and requests layout. Each
 * layout while the flag is set posts the dispatch runnable that shows the keyboard, and
 * afterShowKeyboard clears the flag so that the posting stops.
 */
package com.torrovex.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** A text field that shows the soft keyboard once it is laid out, when asked to before (LauncherDispatchRunnable case 2). */
public class ExtendedEditText extends EditText {
    /** The flags the keyboard is shown with. */
    static int sFlags = InputMethodManager.SHOW_IMPLICIT;

    private boolean mShowImeAfterFirstLayout;

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showKeyboard() {
        mShowImeAfterFirstLayout = true;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The flag stays set until afterShowKeyboard runs, so every layout before that posts once
        // more.
        if (mShowImeAfterFirstLayout) {
            post(new LauncherDispatchRunnable(2, this));
        }
    }

    /**
     * Static and package-private, so code outside the instance in this package can clear the
     * private flag.
     */
    static void afterShowKeyboard(ExtendedEditText text) {
        text.mShowImeAfterFirstLayout = false;
    }
}
