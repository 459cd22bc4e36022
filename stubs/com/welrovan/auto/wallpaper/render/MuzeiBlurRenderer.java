// Stand-in for the auto wallpaper's GL renderer (not in the first commit; a renderer is not rebuilt): it keeps
// whether the artwork is shown blurred and draws it as a plain fill, dimmed while blurred. Only the members that
// the wallpaper engine, the demo controller and the dispatchers call.
package com.welrovan.auto.wallpaper.render;

import android.graphics.Canvas;
import android.graphics.Color;

public class MuzeiBlurRenderer {
    public boolean blurred = true;
    public boolean released;

    /** Shows the artwork blurred or sharp; animate is kept for the callers, the change is at once. */
    public void setBlurred(boolean blurred, boolean animate) {
        this.blurred = blurred;
    }

    public void draw(Canvas canvas) {
        if (!released) {
            canvas.drawColor(blurred ? Color.rgb(0x30, 0x3A, 0x48) : Color.rgb(0x5B, 0x7C, 0x99));
        }
    }

    public void release() {
        released = true;
    }
}
