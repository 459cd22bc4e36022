/*
 * Builds a StaticLayout from a request and tests whether a given layout fits.
 */
package unnamed;

import android.text.StaticLayout;

public interface LayoutMeasurer {
    boolean isFitting(StaticLayout staticLayout);

    StaticLayout createLayout(LayoutRequest request);
}
