/*
 * Supplies a shared singleton that wraps a platform Magnifier for a view, while reporting through
 * supportsMagnifier that magnifiers are unsupported.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class PlatformMagnifierFactory implements MagnifierFactory {
    public static final PlatformMagnifierFactory INSTANCE = new PlatformMagnifierFactory();

    @Override
    public RangeListener createMagnifier(final View view, final LayoutContext layoutContext) {
        return new MagnifierWrapper(new Magnifier(view));
    }

    @Override
    public boolean supportsMagnifier() {
        // Always returns false.
        return false;
    }
}
