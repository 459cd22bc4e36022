/*
 * Frame effect that always reports itself active and redraws the frame layout only when it has a
 * target and pending items.
 */
package unnamed;

import android.widget.FrameLayout;

public final class InvalidatingFrameEffect extends FrameEffect {
    @Override
    public final void applyTo(FrameLayout frameLayout) {
        if (this.target != null && !this.pendingItems.isEmpty()) {
            frameLayout.invalidate();
        }
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}
