/*
 * Animatable property whose getter and setter behavior is selected by mode, so one class can drive
 * points, floats, view width, end padding, switch thumb position and image progress. Modes 0 to 2
 * take a PointF and cannot be read back, because get returns null for them. Float modes box and
 * unbox values, and the modes that write view width or padding truncate toward zero.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.SwitchThumbPosition;

import com.welrovan.theme.store.TransformSetImageView;

public final class PropertyAccessor extends Property {
    public final int mode;

    /**
     * mode selects the target type; passing an object of any other type to get or set fails with
     * ClassCastException.
     */
    public PropertyAccessor(Class cls, String str, int i10) {
        super(cls, str);
        this.mode = i10;
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        switch (this.mode) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                return null;
            case 3:
                return ((FloatHolder) obj).value;
            case 4:
                return Float.valueOf(((ProgressDrawable) obj).getProgress());
            case 5:
                return Float.valueOf(((View) obj).getLayoutParams().width);
            case 6:
                View view = (View) obj;
                return Float.valueOf(view.getPaddingEnd());
            case 7:
                return Float.valueOf(SwitchThumbPosition.get((SwitchCompat) obj));
            default:
                return Float.valueOf(((TransformSetImageView) obj).getProgress());
        }
    }

    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Mode 0 sets the right and bottom edges of a tracked frame from the rounded
                // point.
                BoundsTracker tracker = (BoundsTracker) obj;
                PointF pointF = (PointF) obj2;
                tracker.right = Math.round(pointF.x);
                int round = Math.round(pointF.y);
                tracker.bottom = round;
                // Example: with expectedUpdates 2, the first set raises updateCount to 1 and only
                // stores values. The second set reaches 2, applies left, top, right and bottom,
                // and resets both counters for the next frame.
                int i10 = tracker.updateCount + 1;
                tracker.updateCount = i10;
                // Apply the frame only once all expected corner updates have arrived.
                if (tracker.expectedUpdates == i10) {
                    tracker.view.setLeftTopRightBottom(tracker.left, tracker.top, tracker.right, round);
                    tracker.expectedUpdates = 0;
                    tracker.updateCount = 0;
                    return;
                }
                return;
            case 1:
                View view = (View) obj;
                PointF pointF2 = (PointF) obj2;
                // Mode 1 moves the view to the rounded point while keeping its size. For example,
                // x 10.4, y 20.6 and width 50 give left 10, top 21 and right 60.
                int round2 = Math.round(pointF2.x);
                int round3 = Math.round(pointF2.y);
                view.setLeftTopRightBottom(round2, round3, view.getWidth() + round2, view.getHeight() + round3);
                return;
            case 2:
                PointTarget pointTarget = (PointTarget) obj;
                PointF pointF3 = (PointF) obj2;
                // Both coordinates are stored before applyPoint runs, so it sees a consistent
                // pair.
                pointTarget.pointX = pointF3.x;
                pointTarget.pointY = pointF3.y;
                pointTarget.applyPoint();
                return;
            case 3:
                ((FloatHolder) obj).value = (Float) obj2;
                return;
            case 4:
                ProgressDrawable drawable = (ProgressDrawable) obj;
                float floatValue = ((Float) obj2).floatValue();
                // The drawable is invalidated only on a real change, which avoids redraws for
                // repeated values.
                if (drawable.progress != floatValue) {
                    drawable.progress = floatValue;
                    drawable.invalidateSelf();
                    return;
                }
                return;
            case 5:
                View view2 = (View) obj;
                // Width is truncated, not rounded, so 12.9 becomes 12; requestLayout is needed for
                // the new width to take effect.
                view2.getLayoutParams().width = ((Float) obj2).intValue();
                view2.requestLayout();
                return;
            case 6:
                View view3 = (View) obj;
                // Only the end padding changes; start, top and bottom are read back and kept.
                view3.setPaddingRelative(view3.getPaddingStart(), view3.getPaddingTop(), ((Float) obj2).intValue(), view3.getPaddingBottom());
                return;
            case 7:
                SwitchThumbPosition.set((SwitchCompat) obj, ((Float) obj2).floatValue());
                return;
            default:
                ((TransformSetImageView) obj).setProgress(((Float) obj2).floatValue());
                return;
        }
    }
}
