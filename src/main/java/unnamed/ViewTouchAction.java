/*
 * Zero-argument callback bound to a VastabilityChecker whose behaviour depends on the mode fixed
 * at construction. In mode 0, when the last stored motion event is a hover move or hover enter, it
 * stamps the current uptime and then posts the checker's resend runnable. Any other mode returns
 * the value of VastabilityChecker.createValue for that checker.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import kotlin.Unit;

public final class ViewTouchAction extends Owner implements ValueSupplier {
    public final int mode;
    public final VastabilityChecker view;

    public ViewTouchAction(final VastabilityChecker vastabilityChecker, final int mode) {
        super(0);
        this.mode = mode;
        this.view = vastabilityChecker;
    }

    @Override
    public final Object invoke() {
        Object unit;
        final int mode = this.mode;
        final VastabilityChecker view = this.view;
        switch (mode) {
            case 0: {
                final MotionEvent lastMotionEvent = view.lastMotionEvent;
                if (lastMotionEvent != null) {
                    final int actionMasked = lastMotionEvent.getActionMasked();
                    // hover move or hover enter
                    if (actionMasked == 7 || actionMasked == 9) {
                        view.lastEventUptime = SystemClock.uptimeMillis();
                        view.post(view.resendRunnable);
                    }
                }
                // Mode 0 always yields Unit, even when no event is stored or the event is not a
                // hover.
                unit = Unit.INSTANCE;
                break;
            }
            default: {
                unit = VastabilityChecker.createValue(
                    view
                );
                break;
            }
        }
        return unit;
    }
}
