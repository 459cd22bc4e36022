/*
 * Updates a side sheet's margin on each animation frame. It computes a margin from the start value
 * and the animated fraction, and has the behavior's sheet delegate write it into the layout
 * params. It then requests a new layout of the content view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetMarginAnimator implements ValueAnimator.AnimatorUpdateListener {
   public final View contentView;
   public final SideSheetBehavior behavior;
   public final ViewGroup.MarginLayoutParams params;
   public final int startValue;

   public SideSheetMarginAnimator(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams params, int startValue, View contentView) {
      this.behavior = behavior;
      this.params = params;
      this.startValue = startValue;
      this.contentView = contentView;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      SheetHelper helper = this.behavior.sheetDelegate;
      float fraction = animator.getAnimatedFraction();
      // The margin comes from Interpolators.interpolate, called with startValue, the fraction and
      // 0.
      int margin = Interpolators.interpolate(this.startValue, fraction, 0);
      helper.applyMargin(this.params, margin);
      // Editing the params fields alone does not lay the view out again, so requestLayout is
      // needed for the new margin to show.
      this.contentView.requestLayout();
   }
}
