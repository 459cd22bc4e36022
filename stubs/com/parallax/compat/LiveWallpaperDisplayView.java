// Stand-in for the parallax live wallpaper library's display view (com.parallax.compat, not in the first
// commit and not served): a plain frame that draws nothing; the welcome guide only shows and hides it.
package com.parallax.compat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LiveWallpaperDisplayView extends FrameLayout {
    public LiveWallpaperDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
