/*
 * Feeds every touch event to the pinch detector and returns true, so the view consumes every touch
 * and its own touch handling, clicks included, never runs; kind is stored but not read here.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/** Hands a view's touches to a pinch detector and keeps them. */
public final class ScaleTouchListener implements View.OnTouchListener {
    public final int kind;
    public final ScaleGestureDetector detector;

    public ScaleTouchListener(int kind, ScaleGestureDetector detector) {
        this.kind = kind;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        detector.onTouchEvent(event);
        return true;
    }
}
