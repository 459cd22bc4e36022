/*
 * Copies the touch position, progress and swipe edge of a platform BackEvent into final fields at
 * construction, so later reads do not touch the event; toString lists all four values.
 */
package unnamed;

import android.window.BackEvent;

public final class BackEventCompat {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    public BackEventCompat(BackEvent backEvent) {
        touchX = backEvent.getTouchX();
        touchY = backEvent.getTouchY();
        progress = backEvent.getProgress();
        swipeEdge = backEvent.getSwipeEdge();
    }

    @Override
    public final String toString() {
        // The swipe edge and the closing brace go to a helper that completes the text.
        return MathUtils.appendAndClose(new StringBuilder("BackEventCompat{touchX=").append(touchX).append(", touchY=")
                .append(touchY).append(", progress=").append(progress).append(", swipeEdge="), swipeEdge, '}');
    }
}
