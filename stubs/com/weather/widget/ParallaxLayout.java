// Stand-in for the weather clock widget library's ParallaxLayout (the library is not served): a frame
// whose children stand at their margins, each with the parallax offset (x, y) its params carry.
package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ParallaxLayout extends FrameLayout {

    public ParallaxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof ParallaxLayoutParams) {
                ParallaxLayoutParams lp = (ParallaxLayoutParams) child.getLayoutParams();
                child.setTranslationX(lp.x);
                child.setTranslationY(lp.y);
            }
        }
    }

    public static class ParallaxLayoutParams extends FrameLayout.LayoutParams {
        /** The child's offset in pixels. */
        public int x;
        public int y;

        public ParallaxLayoutParams() {
            super(WRAP_CONTENT, WRAP_CONTENT);
        }
    }
}
