/*
 * Holds the alpha channel taken from one fixed ARGB color integer.
 */
package unnamed;

import android.graphics.Color;

public abstract class ShadowColors {
    public static final int SHADOW_ALPHA = Color.alpha(-1728053248);

}
