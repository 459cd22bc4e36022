/*
 * Content frame for a panel owned by a PopupHolder. It offers key events to the owner first and
 * closes the panel when a press lands outside the frame.
 */
package unnamed;

import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogContentLayout extends ContentFrameLayout {
    public final PopupHolder owner;

    public DialogContentLayout(final PopupHolder owner, final ThemedContext context) {
        super(context, (AttributeSet)null);
        this.owner = owner;
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent keyEvent) {
        return this.owner.handleKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN. Coordinates are view-local with 5 px of slack: in a 100 px wide
        // frame x = 105 still passes through, while x = 106 closes panel 0 and consumes the event.
        if (motionEvent.getAction() == 0) {
            final int x = (int)motionEvent.getX();
            final int y = (int)motionEvent.getY();
            if (x < -5 || y < -5 || x > this.getWidth() + 5 || y > this.getHeight() + 5) {
                final PopupHolder owner = this.owner;
                owner.closePanel(owner.getPanelState(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public void setBackgroundResource(final int resId) {
        this.setBackgroundDrawable(CompatUtils.getDrawable(this.getContext(), resId));
    }
}
