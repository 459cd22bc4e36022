/*
 * A BasicWidget subclass whose updateType does nothing, so type changes have no effect on this
 * view.
 */
package com.torrovex.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

public final class ParallaxClockWidgetView extends BasicWidget {
   public ParallaxClockWidgetView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public ParallaxClockWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @Override
   public final void updateType(String type) {
   }
}
