/*
 * Supplies view outlines for three targets, chosen by type: type 0 gives a rounded rectangle over
 * the whole ImageFilterButton, type 1 gives one over the whole MotionLabel with a size-based
 * radius, and other types use the bounds and radius from a ClipOutlineState.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.utils.widget.MotionLabel;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final int type;
    public final Object target;

    public RoundOutlineProvider(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.type) {
            case 0:
                ImageFilterButton imageFilterButton = (ImageFilterButton) this.target;
                outline.setRoundRect(0, 0, imageFilterButton.getWidth(), imageFilterButton.getHeight(), imageFilterButton.g);
                return;
            case 1:
                MotionLabel motionLabel = (MotionLabel) this.target;
                int width = motionLabel.getWidth();
                int height = motionLabel.getHeight();
                // The radius is half the shorter side scaled by the label's factor. Example: on a
                // 200x100 label a factor of 1 gives (100 * 1) / 2 = 50, which fully rounds the
                // short ends, and a factor of 0 gives square corners.
                outline.setRoundRect(0, 0, width, height, (Math.min(width, height) * motionLabel.f) / 2.0f);
                return;
            default:
                ClipOutlineState clipState = (ClipOutlineState) this.target;
                // Without a shape or with empty bounds the outline is left untouched.
                if (clipState.shape == null || clipState.bounds.isEmpty()) {
                    return;
                }
                RectF rectF = clipState.bounds;
                // The float bounds are cut down to whole pixels by the int casts; only the corner
                // radius stays fractional.
                outline.setRoundRect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom, clipState.cornerRadius);
                return;
        }
    }
}
