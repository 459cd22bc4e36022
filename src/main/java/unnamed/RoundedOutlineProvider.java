/*
 * Supplies view outlines for four kinds of views, chosen by kind. Kinds 0 and 1 scale the corner
 * radius from the shorter side, kind 2 uses a radius held by the label, and any other kind uses
 * the image view's effective radius. Kinds 0 to 2 size the outline from the stored view, while the
 * last kind uses the view passed to getOutline.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.utils.widget.MotionButton;
import androidx.constraintlayout.utils.widget.MotionLabel;

import com.midelor.view.SmoothCornerImageView;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final View view;

    public RoundedOutlineProvider(View view, int i) {
        super();
        this.kind = i;
        this.view = view;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0:
                ImageFilterView imageFilterView = (ImageFilterView) this.view;
                int width = imageFilterView.getWidth();
                int height = imageFilterView.getHeight();
                // The radius is half the shorter side times the view's f field, so a 200 by 100
                // view with f at 0.5 gets a radius of 25.
                outline.setRoundRect(0, 0, width, height, (((float) Math.min(width, height)) * imageFilterView.f) / 2.0f);
                return;
            case 1:
                MotionButton motionButton = (MotionButton) this.view;
                int width2 = motionButton.getWidth();
                int height2 = motionButton.getHeight();
                // Same formula as kind 0, using the button's d field.
                outline.setRoundRect(0, 0, width2, height2, (((float) Math.min(width2, height2)) * motionButton.d) / 2.0f);
                return;
            case 2:
                MotionLabel motionLabel = (MotionLabel) this.view;
                outline.setRoundRect(0, 0, motionLabel.getWidth(), motionLabel.getHeight(), motionLabel.g);
                return;
            default:
                SmoothCornerImageView smoothCornerImageView = (SmoothCornerImageView) this.view;
                // A radius of zero or less gives a plain rectangle instead of a rounded one.
                if (smoothCornerImageView.effectiveRadius() <= 0) {
                    outline.setRect(0, 0, view.getWidth(), view.getHeight());
                    return;
                } else {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), (float) smoothCornerImageView.effectiveRadius());
                    return;
                }
        }
    }
}
