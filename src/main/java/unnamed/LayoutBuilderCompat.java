/*
 * Static helper that forwards the fallback line-spacing flag to a StaticLayout.Builder.
 */
package unnamed;

import android.text.StaticLayout;

public abstract class LayoutBuilderCompat {
    public static void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean flag) {
        builder.setUseLineSpacingFromFallbacks(flag);
    }

}
