/*
 * Applies window insets as padding: the optional paddingTarget gets top padding that clears the
 * status bar or display cutout, and the view handed to the listener gets left, right and bottom
 * padding from the navigation bar. Both modes do the same thing, and the insets are returned
 * unconsumed for other listeners.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {

    public final int mode;
    public final View paddingTarget;

    public InsetsPaddingListener(View view, int mode) {
        this.mode = mode;
        this.paddingTarget = view;
    }

    // Pads the target below the status bar or cutout, and the view above the navigation bar
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View navigationBarPx, WindowInsetsCompat incomingInsets) {
        switch(mode) {
            case 0:
                // Types 1, 128 and 2 are status bars, display cutout and navigation bars, whatever
                // the local names say; a status top of 63 with a cutout top of 80 gives the target
                // a top padding of 80.
                Insets systemBars = incomingInsets.getInsets(1);
                Insets displayCutout = incomingInsets.getInsets(128);
                Insets ime = incomingInsets.getInsets(2);
                if (paddingTarget != null)
                    paddingTarget.setPadding(0, Math.max(systemBars.top, displayCutout.top), 0, 0);

                navigationBarPx.setPadding(ime.left, 0, ime.right, ime.bottom);
                break;
            default:
                Insets systemBars1 = incomingInsets.getInsets(1);
                Insets displayCutout1 = incomingInsets.getInsets(128);
                Insets navigationBarPx1 = incomingInsets.getInsets(2);

                if (paddingTarget != null)
                    paddingTarget.setPadding(0, Math.max(systemBars1.top, displayCutout1.top), 0, 0);

                navigationBarPx.setPadding(navigationBarPx1.left, 0, navigationBarPx1.right, navigationBarPx1.bottom);
                break;
        }
        return incomingInsets;
    }
}
