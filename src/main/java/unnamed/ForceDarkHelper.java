/*
 * Singleton helper that opts a single view out of automatic force-dark recoloring.
 */
package unnamed;

import android.view.View;

public final class ForceDarkHelper {
    public static final ForceDarkHelper INSTANCE = new ForceDarkHelper();


    public final void disableForceDark(View view) {
        // setForceDarkAllowed exists from API 29 onward.
        view.setForceDarkAllowed(false);
    }
}
