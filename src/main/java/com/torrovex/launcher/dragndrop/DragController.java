/*
 * Runs one drag at a time; mDragObject is non-null exactly while a drag runs. The drag layer
 * passes every touch event here: the down event only records where the pointer went down, and
 * startDrag, called later in the same gesture, starts from that point. A pre-drag condition can
 * hold the drag back without any snapshot until the pointer has moved far enough. On release the
 * item goes to the hit target, or the drag is cancelled. In both cases the drag state is cleared
 * before the source hears the outcome through onDropCompleted.
 */
package com.torrovex.launcher.dragndrop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.torrovex.launcher.DragSource;
import com.torrovex.launcher.DropTarget;
import com.torrovex.launcher.DropTarget$DragObject;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.Launcher;

import java.util.ArrayList;

/**
 * Moves a dragged item over the launcher: the drag layer hands it the touch events while a drag
 * runs, a snapshot of the item follows the pointer, and the drop goes to the drop target under it.
 */
public class DragController {

    private final Launcher mLauncher;
    /**
     * Targets in the order they were added; drop tests them from the last one back.
     */
    private final ArrayList<DropTarget> mDropTargets = new ArrayList<>();
    private DropTarget$DragObject mDragObject;
    private DragOptions mOptions;
    private boolean mIsInPreDrag;
    private View mDragSourceView;
    private ImageView mDragView;
    /**
     * The pointer's down position, recorded by onInterceptTouchEvent and read by startDrag and by
     * the pre-drag distance check.
     */
    private int mMotionDownX;
    private int mMotionDownY;
    /**
     * The pointer's offset inside the dragged view when the drag started, so the snapshot keeps
     * the grabbed point under the finger.
     */
    private int mRegistrationX;
    private int mRegistrationY;

    public DragController(Launcher launcher) {
        mLauncher = launcher;
    }

    public boolean isDragging() {
        return mDragObject != null;
    }

    public void addDropTarget(DropTarget target) {
        // Duplicates are ignored, so a target is tested at most once per drop.
        if (!mDropTargets.contains(target)) {
            mDropTargets.add(target);
        }
    }

    public void removeDropTarget(DropTarget target) {
        mDropTargets.remove(target);
    }

    /** Starts dragging the view's item from where the pointer went down on it. */
    public DropTarget$DragObject startDrag(View child, ItemInfo info, DragSource source, DragOptions options) {
        // Null options are replaced, so mOptions is never null during a drag.
        mOptions = options == null ? new DragOptions() : options;
        mDragSourceView = child;
        mDragObject = new DropTarget$DragObject();
        mDragObject.dragInfo = info;
        mDragObject.dragSource = source;
        mDragObject.x = mMotionDownX;
        mDragObject.y = mMotionDownY;
        Rect r = new Rect();
        mLauncher.getDragLayer().getDescendantRectRelativeToSelf(child, r);
        // Example: down at (300, 500) on a view whose rect starts at (260, 450) gives an offset of
        // (40, 50); a later move to (320, 540) puts the snapshot at (280, 490).
        mRegistrationX = mMotionDownX - r.left;
        mRegistrationY = mMotionDownY - r.top;
        DragOptions$PreDragCondition condition = mOptions.preDragCondition;
        // The condition is asked with distance 0 first; if it already allows the drag, no pre-drag
        // happens and the snapshot shows at once.
        mIsInPreDrag = condition != null && !condition.shouldStartDrag(0);
        if (mIsInPreDrag) {
            condition.onPreDragStart(mDragObject);
        } else {
            showDragView();
        }
        return mDragObject;
    }

    /**
     * The drag layer takes the touch events for the drag once one runs; the event that it takes
     * them with moves the drag too.
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A down event is never intercepted; it only records the start point so that a drag
        // started during this gesture knows where it began.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mMotionDownX = (int) ev.getX();
            mMotionDownY = (int) ev.getY();
            return false;
        }
        // Other events go to onTouchEvent, which returns true only while a drag runs, so once
        // startDrag has run the layer takes the rest of the gesture from the views below.
        return onTouchEvent(ev);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        if (!isDragging()) {
            return false;
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                handleMoveEvent(x, y);
                break;
            case MotionEvent.ACTION_UP:
                // Moving to the release point first means the drop, or the pre-drag check, uses
                // the final position.
                handleMoveEvent(x, y);
                if (mIsInPreDrag) {
                    // The pointer never moved far enough: the item stays, and its menu with it.
                    cancelDrag();
                } else {
                    drop(x, y);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never drops, even when the real drag had begun.
                cancelDrag();
                break;
            default:
                break;
        }
        return true;
    }

    private void handleMoveEvent(int x, int y) {
        mDragObject.x = x;
        mDragObject.y = y;
        // The distance is the straight line from the down point: a move of 30 px across and 40 px
        // down gives 50. Once the condition accepts, it hears onPreDragEnd with true and the
        // snapshot appears at the current point.
        if (mIsInPreDrag && mOptions.preDragCondition.shouldStartDrag(Math.hypot(x - mMotionDownX, y - mMotionDownY))) {
            mIsInPreDrag = false;
            mOptions.preDragCondition.onPreDragEnd(mDragObject, true);
            showDragView();
        }
        // No snapshot exists during a pre-drag or when the source view had no size, so moves then
        // only update the drag object.
        if (mDragView != null) {
            mDragView.setTranslationX(x - mRegistrationX);
            mDragView.setTranslationY(y - mRegistrationY);
        }
    }

    private void showDragView() {
        View child = mDragSourceView;
        // A view with zero width or height cannot be drawn into a bitmap; the drag then runs
        // without a visible snapshot.
        if (child.getWidth() <= 0 || child.getHeight() <= 0) {
            return;
        }
        Bitmap snapshot = Bitmap.createBitmap(child.getWidth(), child.getHeight(), Bitmap.Config.ARGB_8888);
        child.draw(new Canvas(snapshot));
        mDragView = new ImageView(mLauncher);
        mDragView.setImageBitmap(snapshot);
        DragLayer.LayoutParams lp = new DragLayer.LayoutParams(child.getWidth(), child.getHeight());
        // customPosition makes DragLayer.onLayout place the view at lp.x and lp.y, both 0 here,
        // with the exact bitmap size; the translation below then does all the moving.
        lp.customPosition = true;
        mLauncher.getDragLayer().addView(mDragView, lp);
        mDragView.setTranslationX(mDragObject.x - mRegistrationX);
        mDragView.setTranslationY(mDragObject.y - mRegistrationY);
    }

    /** Hands the item to the topmost target under the point that takes it, then tells the source. */
    private void drop(int x, int y) {
        DropTarget$DragObject d = mDragObject;
        d.dragComplete = true;
        DropTarget target = null;
        Rect r = new Rect();
        // Walking from the last target back means the most recently added target wins where hit
        // rects overlap.
        for (int i = mDropTargets.size() - 1; i >= 0; i--) {
            DropTarget candidate = mDropTargets.get(i);
            candidate.getHitRectRelativeToDragLayer(r);
            if (r.contains(x, y)) {
                target = candidate;
                break;
            }
        }
        boolean accepted = false;
        // A target that is hit but refuses the item counts as a failed drop; the source is still
        // told which target was under the point.
        if (target != null && target.acceptDrop(d)) {
            target.onDrop(d);
            accepted = true;
        }
        // The drag state is cleared before the source is told, so isDragging is already false
        // inside onDropCompleted.
        endDrag();
        // Only a target that is a View is passed on; isFlingToDelete is always false from here.
        d.dragSource.onDropCompleted(target instanceof View ? (View) target : null, d, false, accepted);
    }

    public void cancelDrag() {
        if (!isDragging()) {
            return;
        }
        DropTarget$DragObject d = mDragObject;
        // Both flags are set so that whoever holds the drag object sees it finished and not
        // dropped.
        d.cancelled = true;
        d.dragComplete = true;
        boolean wasInPreDrag = mIsInPreDrag;
        if (wasInPreDrag) {
            // A pre-drag that never became a drag hears onPreDragEnd with false, so the condition
            // knows the real drag did not start.
            mOptions.preDragCondition.onPreDragEnd(d, false);
        }
        endDrag();
        d.dragSource.onDropCompleted(null, d, false, false);
    }

    /**
     * Removes the snapshot and resets per-drag state; mOptions stays until the next startDrag
     * replaces it.
     */
    private void endDrag() {
        if (mDragView != null) {
            mLauncher.getDragLayer().removeView(mDragView);
            mDragView = null;
        }
        mDragObject = null;
        mDragSourceView = null;
        mIsInPreDrag = false;
    }
}
