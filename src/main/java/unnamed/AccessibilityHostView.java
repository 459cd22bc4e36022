/*
 * A FrameLayout that owns a semantics tree, rooted at a node with id -1, and keeps a copy of the
 * last touch event it dispatched. sendSimulatedEvent replays such an event with a new action and
 * time, sending it as a hover or a touch.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A view that hosts a semantics tree for accessibility and content capture, and replays its last
 * pointer event when its content moves under a still pointer (TaskRunnable4 case 7,
 * ViewActionRunnable case 3, LayoutDirectionReference). Not in the first commit.
 */
public class AccessibilityHostView extends FrameLayout {
    /**
     * The root's id of -1 sets it apart from real node ids.
     */
    private final SemanticsTree semanticsTree = new SemanticsTree(new NodeData(-1, new NodeConfig()));
    public boolean semanticsEnabled;
    public MotionEvent previousMotionEvent;
    public long previousEventTime;

    public AccessibilityHostView(Context context) {
        super(context);
    }

    public SemanticsTree getSemanticsOwner() {
        return semanticsTree;
    }

    public void setSemanticsEnabled(boolean enabled) {
        semanticsEnabled = enabled;
    }

    public Object getLayoutDirectionValue() {
        return getLayoutDirection();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The stored event is owned by this view, so the old copy is recycled before it is
        // replaced; keeping both would leak pooled events.
        if (previousMotionEvent != null) {
            previousMotionEvent.recycle();
        }
        // A copy is kept because the framework may recycle the event once dispatch returns;
        // obtainNoHistory leaves out batched historical points, keeping only the latest position.
        previousMotionEvent = MotionEvent.obtainNoHistory(event);
        previousEventTime = event.getEventTime();
        return super.dispatchTouchEvent(event);
    }

    /** Sends a copy of the event with the given action and time, as if the pointer had moved. */
    public void sendSimulatedEvent(MotionEvent event, int action, long eventTime, boolean forceHover) {
        // Built from the first pointer's x and y only, with the original down time, so a
        // multi-touch event is replayed as a single pointer.
        MotionEvent copy = MotionEvent.obtain(event.getDownTime(), eventTime, action, event.getX(), event.getY(),
                event.getMetaState());
        try {
            // Calling super skips this class's dispatchTouchEvent, so a replayed event never
            // replaces previousMotionEvent or previousEventTime.
            if (forceHover || action == MotionEvent.ACTION_HOVER_MOVE) {
                super.dispatchGenericMotionEvent(copy);
            } else {
                super.dispatchTouchEvent(copy);
            }
        } finally {
            // The copy is recycled even if dispatch throws, since nothing else holds it.
            copy.recycle();
        }
    }
}
