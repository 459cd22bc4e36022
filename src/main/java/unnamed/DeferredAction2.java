/*
 * Packages an int and a target object as a Runnable so an action can run later. run casts the
 * target according to kind and hands it the stored value.
 */
package unnamed;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.data.UserFonts;

import java.util.function.IntConsumer;

public final class DeferredAction2 implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * kind decides the cast in run: 0 is IntConsumer, 1 is Launcher through
     * UserFonts.performGestureAction, 2 is StatusCallback, and any other value is
     * SideSheetBehavior. A mismatched target throws ClassCastException only when run executes.
     */
    public DeferredAction2(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Shorthand for kind 1.
     */
    public DeferredAction2(int value, Launcher launcher) {
        this.kind = 1;
        this.value = value;
        this.target = launcher;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((IntConsumer) this.target).accept(this.value);
                return;
            case 1:
                UserFonts.performGestureAction(this.value, (Launcher) this.target);
                return;
            case 2:
                ((StatusCallback) this.target).onStatus(this.value);
                return;
            default:
                // The side sheet settles to the stored state; the library holds its view weakly
                // and does nothing once it has been collected.
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                sideSheetBehavior.setState(this.value);
                return;
        }
    }
}
